/*
 * Callback delivering a chosen stream with its nullable category, the surrounding non-null
 * playlist and a catch-up flag, plus a separate argument-free onStart signal.
 */
package listener

import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.StreamDataModel

interface OnStreamsSelectedListener {
    fun onStreamsSelected(
        streamDataModel: com.player.devplayer.models.StreamDataModel?,
        categoryModel: com.player.devplayer.models.CategoryModel?,
        playlist: ArrayList<com.player.devplayer.models.StreamDataModel>,
        isFromCatchUp: Boolean
    )
    fun onStart()
}
