/*
 * Stores the hide-EPG switch state under hideEpg whenever it changes; with no shared editor, the
 * change is dropped. apply updates memory at once and writes to disk in the background.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import com.player.devplayer.activities.EPGSettingActivity;

public final class HideEpgListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean("hideEpg", z);
            editor.apply();
        }
    }
}
