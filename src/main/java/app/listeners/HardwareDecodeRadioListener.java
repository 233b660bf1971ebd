/*
 * Records the decoder choice from a radio group as the "decoder" boolean preference.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.parental.AppPreferences;
import com.player.devplayer.activities.PlayerSettingActivity;
import com.fenbetix.R;

public final class HardwareDecodeRadioListener implements RadioGroup.OnCheckedChangeListener
{
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// True only for radioHardwareDecode; any other id, including -1 when the group is cleared,
		// stores false.
		boolean isChecked = checkedId == R.id.radioHardwareDecode;
		SharedPreferences.Editor editor = AppPreferences.editor; if (editor != null) { editor.putBoolean("decoder", isChecked); editor.apply(); }
	}
}
