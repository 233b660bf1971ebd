/*
 * Routes taps on settings tiles: each listed MenuItemId maps to one action, mostly starting a
 * settings activity with a plain Intent. Help sends a support email, WebPlayer opens a URL taken
 * from preferences, and any id not listed does nothing.
 */
package app.listeners

import android.content.Intent
import app.adapters.SettingsBoxAdapter
import app.helpers.IntentUtils
import app.menu.MenuItemId
import app.parental.AppPreferences2
import com.player.devplayer.activities.AboutActivity
import com.player.devplayer.activities.AddedExternalPlayerActivity
import com.player.devplayer.activities.AppLanguageActivity
import com.player.devplayer.activities.AppUpdateActivity
import com.player.devplayer.activities.BackUpActivity
import com.player.devplayer.activities.ClearActivity
import com.player.devplayer.activities.CustomizationSettingActivity
import com.player.devplayer.activities.EPGSettingActivity
import com.player.devplayer.activities.GeneralSettingActivity
import com.player.devplayer.activities.NewSettingsActivity
import com.player.devplayer.activities.OtherAppActivity
import com.player.devplayer.activities.ParentalControlActivity
import com.player.devplayer.activities.PlayerSelectionActivity
import com.player.devplayer.activities.PlayerSettingActivity
import com.player.devplayer.activities.SpeedTestActivity
import com.player.devplayer.activities.StreamFormatActivity
import com.player.devplayer.activities.TimeFormatActivity

class SettingsItemClickListener(
    private val activity: NewSettingsActivity
) : SettingsBoxAdapter.OnSettingClickListener {

    override fun onSettingClick(itemId: MenuItemId) {
        // Because of the else branch, a new MenuItemId compiles here but does nothing until it
        // gets its own branch.
        when (itemId) {
            // No branch finishes the settings activity; each one only starts the next screen or
            // calls a helper.
            MenuItemId.PlayerSetting -> activity.startActivity(Intent(activity, PlayerSettingActivity::class.java))
            MenuItemId.StreamFormat -> activity.startActivity(Intent(activity, StreamFormatActivity::class.java))
            // The backup intent is the only one here that carries an action string, BackUp.
            MenuItemId.Backup -> activity.startActivity(Intent(activity, BackUpActivity::class.java).setAction("BackUp"))
            MenuItemId.ParentalControl -> activity.startActivity(Intent(activity, ParentalControlActivity::class.java))
            // On that screen, AppLanguageBackCallback may send back to the dashboard instead of
            // returning here.
            MenuItemId.Language -> activity.startActivity(Intent(activity, AppLanguageActivity::class.java))
            // The clear screen is where ClearDataClickHandler and FavouriteToggleCallback act.
            MenuItemId.ClearData -> activity.startActivity(Intent(activity, ClearActivity::class.java))
            MenuItemId.SpeedTest -> activity.startActivity(Intent(activity, SpeedTestActivity::class.java))
            MenuItemId.TimeFormat -> activity.startActivity(Intent(activity, TimeFormatActivity::class.java))
            MenuItemId.GeneralSetting -> activity.startActivity(Intent(activity, GeneralSettingActivity::class.java))
            MenuItemId.OtherApp -> activity.startActivity(Intent(activity, OtherAppActivity::class.java))
            MenuItemId.EPGTimeShift -> activity.startActivity(Intent(activity, EPGSettingActivity::class.java))
            // The player selection tile opens the screen where live, movie, series and catch-up
            // players are chosen; the external player tile lists the added external players.
            MenuItemId.PlayerSelection -> activity.startActivity(Intent(activity, PlayerSelectionActivity::class.java))

            // That screen's loaded list is handled by AddedPlayersLoadedHandler, which shows the
            // other visibility state when no players are added.
            MenuItemId.ExternalPlayer -> activity.startActivity(Intent(activity, AddedExternalPlayerActivity::class.java))
            MenuItemId.Help -> {
                // Help opens no activity of its own here; it calls IntentUtils.sendSupportEmail
                // with false.
                IntentUtils.sendSupportEmail(activity, false)
            }

            MenuItemId.CheckUpdate -> activity.startActivity(Intent(activity, AppUpdateActivity::class.java))
            MenuItemId.AboutUs -> activity.startActivity(Intent(activity, AboutActivity::class.java))
            MenuItemId.WebPlayer -> {
                // The web player address is read from AppPreferences2 on each tap, so a changed
                // setting is used on the next tap.
                IntentUtils.openUrl(activity, AppPreferences2.getWebPlayerUrl())
            }

            MenuItemId.Customization -> activity.startActivity(Intent(activity, CustomizationSettingActivity::class.java))
            else -> {
                // No-op
            }
        }
    }
}
