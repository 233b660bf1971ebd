/*
 * Saves a switch's state as the "isHideLiveName" boolean preference on every change.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import com.player.devplayer.activities.CustomizationSettingActivity;

public final class LiveNameToggleListener implements CompoundButton.OnCheckedChangeListener
{
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// A null AppPreferences.editor drops the change silently; apply writes to disk in the
		// background.
		SharedPreferences.Editor editor = AppPreferences.editor; if (editor != null) { editor.putBoolean("isHideLiveName", isChecked); editor.apply(); }
	}
}
