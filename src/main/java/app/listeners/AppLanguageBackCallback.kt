/*
 * Handles back on the language screen: once the activity reports it is initialized, back opens
 * NewDashboardActivity and then finishes; before that, the callback disables itself and only
 * finishes.
 */
package app.listeners

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.player.devplayer.activities.AppLanguageActivity
import com.player.devplayer.activities.NewDashboardActivity

class AppLanguageBackCallback(
    private val activity: AppLanguageActivity
) : OnBackPressedCallback(/* enabled = */ true) {

    override fun handleOnBackPressed() {
        if (activity.initialized) {
            activity.startActivity(Intent(activity, NewDashboardActivity::class.java))
            activity.finish()
        } else {
            // Also notifies the enabled-state listener
            isEnabled = false
            activity.finish()
        }
    }
}
