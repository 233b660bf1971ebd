/*
 * Callback receiving one loaded stream model, which may be null.
 */
package listener

import com.player.devplayer.models.StreamDataModel

interface OnStreamLoadedListener {
    fun onStreamLoaded(stream: com.player.devplayer.models.StreamDataModel?)
}
