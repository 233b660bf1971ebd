package app.listeners

import android.content.Intent
import app.adapters.SettingsBoxAdapter
import app.helpers.IntentUtils
import app.menu.MenuItem2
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

/**
 * Maps each settings tile to its screen or action; items not listed here do nothing when clicked.
 */
class SettingsItemClickListener(
    private val activity: NewSettingsActivity
) : SettingsBoxAdapter.OnSettingClickListener {

    override fun onSettingClick(itemId: MenuItem2) {
        when (itemId) {
            // Each branch starts a new activity on top of the settings screen without finishing
            // it, so back returns here.
            MenuItem2.Setting_player -> activity.startActivity(Intent(activity, PlayerSettingActivity::class.java))
            MenuItem2.Setting_Stream -> activity.startActivity(Intent(activity, StreamFormatActivity::class.java))
            MenuItem2.Setting_backup -> activity.startActivity(Intent(activity, BackUpActivity::class.java))
            MenuItem2.Setting_parental_control -> activity.startActivity(Intent(activity, ParentalControlActivity::class.java))
            MenuItem2.Setting_Language -> activity.startActivity(Intent(activity, AppLanguageActivity::class.java))
            MenuItem2.Setting_clear_cache -> activity.startActivity(Intent(activity, ClearActivity::class.java))
            MenuItem2.Speed_test -> activity.startActivity(Intent(activity, SpeedTestActivity::class.java))
            MenuItem2.Setting_time -> activity.startActivity(Intent(activity, TimeFormatActivity::class.java))
            MenuItem2.Setting_genral -> activity.startActivity(Intent(activity, GeneralSettingActivity::class.java))
            MenuItem2.Setting_other_app -> activity.startActivity(Intent(activity, OtherAppActivity::class.java))
            MenuItem2.Setting_epg -> activity.startActivity(Intent(activity, EPGSettingActivity::class.java))
            // The external player tile opens the player selection screen, where live, movie,
            // series and catch-up players are chosen.
            MenuItem2.Setting_external_player -> activity.startActivity(Intent(activity, PlayerSelectionActivity::class.java))

            MenuItem2.Setting_added_Player -> activity.startActivity(Intent(activity, AddedExternalPlayerActivity::class.java))
            // Help line opens no screen; it hands off to an email intent through IntentUtils.
            MenuItem2.Setting_helpLine -> {
                IntentUtils.sendSupportEmail(activity, false)
            }

            MenuItem2.Setting_application -> activity.startActivity(Intent(activity, AppUpdateActivity::class.java))
            MenuItem2.Setting_about -> activity.startActivity(Intent(activity, AboutActivity::class.java))
            // The web player address comes from stored preferences at click time, so a changed URL
            // takes effect on the next click.
            MenuItem2.Web_player -> {
                IntentUtils.openUrl(activity, AppPreferences2.getWebPlayerUrl())
            }

            MenuItem2.Setting_customization -> activity.startActivity(Intent(activity, CustomizationSettingActivity::class.java))
            else -> {
                // No-op
            }
        }
    }
}
