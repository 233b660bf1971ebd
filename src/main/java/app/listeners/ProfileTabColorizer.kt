/*
 * Updates the dashboard's Profile tab for a selection state. resolveButtonColor sets the label
 * color, and the icon switches between the selected profile drawable and the plain one.
 */
package app.listeners

import androidx.core.content.ContextCompat
import com.player.devplayer.activities.NewDashboardActivity
import com.fenbetix.R
import listener.OnBooleanResultListener
import com.fenbetix.databinding.ActivityNewDashboardBinding

class ProfileTabColorizer(
    val binding: ActivityNewDashboardBinding,
    val activity: NewDashboardActivity
) : OnBooleanResultListener {

    override fun onResult(result: Boolean) {
        with(binding) {
            profileText.setTextColor(NewDashboardActivity.resolveButtonColor(activity, result))
            // For example, true loads ic_profile_selected and false loads ic_profile.
            profileIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    if (result) R.drawable.ic_profile_selected else R.drawable.ic_profile
                )
            )
        }
    }
}
