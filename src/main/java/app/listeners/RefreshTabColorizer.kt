/*
 * Updates the dashboard's Refresh tab for a selection state. Only the label color depends on the
 * result, through resolveButtonColor; the icon is ic_refresh whichever state is passed.
 */
package app.listeners

import androidx.core.content.ContextCompat
import com.player.devplayer.activities.NewDashboardActivity
import com.fenbetix.R
import listener.OnBooleanResultListener
import com.fenbetix.databinding.ActivityNewDashboardBinding

class RefreshTabColorizer(
    val binding: ActivityNewDashboardBinding,
    val activity: NewDashboardActivity
) : OnBooleanResultListener {

    override fun onResult(result: Boolean) {
        with(binding) {
            refreshText.setTextColor(NewDashboardActivity.resolveButtonColor(activity, result))
            refreshIcon.setImageDrawable(
                ContextCompat.getDrawable(activity, R.drawable.ic_refresh)
            )
        }
    }
}
