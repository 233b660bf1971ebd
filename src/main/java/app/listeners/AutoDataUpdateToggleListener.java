/*
 * Saves a settings switch's state as the "autoDataUpdateEnable" boolean preference each time the
 * switch changes.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import com.player.devplayer.activities.GeneralSettingActivity;

public final class AutoDataUpdateToggleListener implements CompoundButton.OnCheckedChangeListener
{
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// A null AppPreferences.editor drops the change without error; apply updates memory at
		// once and writes to disk in the background.
		SharedPreferences.Editor editor = AppPreferences.editor; if (editor != null) { editor.putBoolean("autoDataUpdateEnable", isChecked); editor.apply(); }
	}
}
