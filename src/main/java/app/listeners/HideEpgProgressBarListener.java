/*
 * Saves the switch's new checked state under hideEpgProgressbar on each change, using apply so the
 * disk write happens in the background. Nothing is saved if no editor exists.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import com.player.devplayer.activities.EPGSettingActivity;

public final class HideEpgProgressBarListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean("hideEpgProgressbar", z);
            editor.apply();
        }
    }
}
