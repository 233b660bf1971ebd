/*
 * Saves the player picked in the catch-up spinner: the selected position indexes the activity's
 * externalPlayerModels, and that model's app name and package name go to preferences under
 * catchup_player_name and catchup_player_package_name, after the shown text is made white.
 */
package app.listeners

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.parental.AppPreferences
import com.player.devplayer.activities.PlayerSelectionActivity

class CatchUpPlayerSelectionListener(
    private val activity: PlayerSelectionActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null parent or a child that is not a TextView makes this cast throw; the error is only
        // printed and saving still goes on.
        try {
            (parent?.getChildAt(0) as TextView).setTextColor(Color.WHITE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The position indexes externalPlayerModels, so that list must be in the same order as the
        // spinner's adapter.
        val selectedApp = activity.externalPlayerModels[position]

        AppPreferences.editor?.apply {
            putString("catchup_player_name", selectedApp.appName)
            apply()
        }

        AppPreferences.editor?.apply {
            putString("catchup_player_package_name", selectedApp.packageName)
            apply()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Not implemented
    }
}
