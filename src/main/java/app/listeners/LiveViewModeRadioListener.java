/*
 * Turns the live dashboard layout chosen in a radio group into an int stored as
 * "liveDashboardView".
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.parental.AppPreferences;
import com.player.devplayer.activities.CustomizationSettingActivity;
import com.fenbetix.R;

public final class LiveViewModeRadioListener implements RadioGroup.OnCheckedChangeListener
{
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		int newLiveDashboardView;
		switch (checkedId)
		{
			// radioLiveOnlyCat gives 3 and radioLiveVertically gives 2; every other id, including
			// -1 when the group is cleared, falls to 1.
			case R.id.radioLiveOnlyCat: newLiveDashboardView = 3; break;
			case R.id.radioLiveVertically: newLiveDashboardView = 2; break;
			default: newLiveDashboardView = 1; break;
		}
		SharedPreferences.Editor editor = AppPreferences.editor; if (editor != null) { editor.putInt("liveDashboardView", newLiveDashboardView); editor.apply(); }
	}
}
