/*
 * Starts live playback of a selected stream in the given activity, but only when the cache manager
 * allows playing and the active preference is on or unset; otherwise a selection does nothing.
 */
package app.multiuser.ui

import androidx.fragment.app.FragmentActivity
import app.helpers.CacheManager
import app.helpers.StreamLauncher
import app.parental.AppPreferences
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.StreamDataModel
import listener.OnStreamsSelectedListener
import java.util.ArrayList

class StreamListener(
    val activity: FragmentActivity,
    val fragment: StreamFragment
) : OnStreamsSelectedListener {

    override fun onStart() {}

    override fun onStreamsSelected(
        currentStream: StreamDataModel?,
        category: CategoryModel?,
        lists: ArrayList<StreamDataModel>,
        isReplay: Boolean
    ) {
        if (CacheManager.canPlay()) {
            val isActive = AppPreferences.preferences?.getBoolean("isActive", true) ?: true
            if (isActive) {
                // A null current stream skips playback; a null category passes a null category id
                // along with the fragment's stream type.
                currentStream?.let { stream -> StreamLauncher.playLiveStream(
                    activity,
                    stream,
                    category?.categoryId,
                    fragment.streamType
                ) }
            }
        }
    }
}
