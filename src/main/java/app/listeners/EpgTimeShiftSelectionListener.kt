/*
 * Stores the EPG time shift chosen in the settings spinner: after the shown text is made white,
 * the selected item is read from the activity's spinner binding and saved under epg_time_shift.
 */
package app.listeners

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.parental.AppPreferences
import com.player.devplayer.activities.EPGSettingActivity

class EpgTimeShiftSelectionListener(
    private val activity: EPGSettingActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            (parent?.getChildAt(0) as TextView).setTextColor(Color.WHITE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The saved value is the item's text, read from the bound spinner, not the position.
        val selectedItem = activity.binding.spinner.selectedItem.toString()
        AppPreferences.editor?.apply {
            putString("epg_time_shift", selectedItem)
            apply()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Not implemented
    }
}
