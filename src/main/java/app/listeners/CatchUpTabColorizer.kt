/*
 * Paints the dashboard's Catch Up tab for one selection state. The label color comes from
 * NewDashboardActivity.resolveButtonColor and the icon switches between the selected and the
 * default catch-up drawable.
 */
package app.listeners

import androidx.core.content.ContextCompat
import com.player.devplayer.activities.NewDashboardActivity
import com.fenbetix.R
import listener.OnBooleanResultListener
import com.fenbetix.databinding.ActivityNewDashboardBinding

class CatchUpTabColorizer(
    val binding: ActivityNewDashboardBinding,
    val activity: NewDashboardActivity
) : OnBooleanResultListener {

    override fun onResult(result: Boolean) {
        with(binding) {
            catchUpText.setTextColor(NewDashboardActivity.resolveButtonColor(activity, result))
            // For example, true loads ic_catch_up_selected and false loads ic_catch_up.
            catchUpIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    if (result) R.drawable.ic_catch_up_selected else R.drawable.ic_catch_up
                )
            )
        }
    }
}
