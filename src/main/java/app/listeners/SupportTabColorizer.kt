/*
 * Paints the dashboard's Support tab for one selection state. resolveButtonColor supplies the
 * label color, and the icon switches between the selected support drawable and the plain one.
 */
package app.listeners

import androidx.core.content.ContextCompat
import com.player.devplayer.activities.NewDashboardActivity
import com.fenbetix.R
import listener.OnBooleanResultListener
import com.fenbetix.databinding.ActivityNewDashboardBinding

class SupportTabColorizer(
    val binding: ActivityNewDashboardBinding,
    val activity: NewDashboardActivity
) : OnBooleanResultListener {

    override fun onResult(result: Boolean) {
        with(binding) {
            supportText.setTextColor(NewDashboardActivity.resolveButtonColor(activity, result))
            // For example, true loads ic_support_selected and false loads ic_support.
            supportIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    if (result) R.drawable.ic_support_selected else R.drawable.ic_support
                )
            )
        }
    }
}
