/*
 * Clears the cache through CacheManager on click, and refreshes the shown cache size only when
 * clearing reports success.
 */
package app.listeners

import android.view.View
import app.helpers.CacheManager
import com.player.devplayer.activities.ClearActivity

class ClearDataClickHandler(
    private val activity: ClearActivity
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val isCleared = CacheManager.clearCache(activity, true)

        if (isCleared) {
            activity.updateCacheSize()
        }
    }
}
