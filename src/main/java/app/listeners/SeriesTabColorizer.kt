/*
 * Colors the dashboard's Series tab for a selection state. The label uses
 * NewDashboardActivity.resolveButtonColor, and the icon switches between selected and unselected
 * series drawables.
 */
package app.listeners

import androidx.core.content.ContextCompat
import com.player.devplayer.activities.NewDashboardActivity
import com.fenbetix.R
import listener.OnBooleanResultListener
import com.fenbetix.databinding.ActivityNewDashboardBinding

class SeriesTabColorizer(
    val binding: ActivityNewDashboardBinding,
    val activity: NewDashboardActivity
) : OnBooleanResultListener {

    override fun onResult(result: Boolean) {
        with(binding) {
            seriesText.setTextColor(NewDashboardActivity.resolveButtonColor(activity, result))
            // For example, true gives ic_series_selected and false gives ic_series_unselected.
            seriesIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    if (result) R.drawable.ic_series_selected else R.drawable.ic_series_unselected
                )
            )
        }
    }
}
