/*
 * Paints the dashboard's Live tab to match a boolean selection state. resolveButtonColor picks the
 * label color, and the icon switches between the selected and unselected live drawables.
 */
package app.listeners

import androidx.core.content.ContextCompat
import com.player.devplayer.activities.NewDashboardActivity
import com.fenbetix.R
import listener.OnBooleanResultListener
import com.fenbetix.databinding.ActivityNewDashboardBinding

class LiveTabColorizer(
    val binding: ActivityNewDashboardBinding,
    val activity: NewDashboardActivity
) : OnBooleanResultListener {

    override fun onResult(result: Boolean) {
        with(binding) {
            liveText.setTextColor(NewDashboardActivity.resolveButtonColor(activity, result))
            // For example, true gives ic_live_selected and false gives ic_live_unselected.
            liveIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    if (result) R.drawable.ic_live_selected else R.drawable.ic_live_unselected
                )
            )
        }
    }
}
