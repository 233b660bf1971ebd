/*
 * Passes each string result it receives straight to the About activity's onItemSelected handler.
 */
package app.listeners

import com.player.devplayer.activities.AboutActivity
import listener.OnStringResultListener

class AboutTypeListener(
    val activity: AboutActivity
) : OnStringResultListener {

    override fun onResult(type: String) {
        activity.onItemSelected(type)
    }
}
