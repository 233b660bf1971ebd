/*
 * Saves a switch's checked state to the boolean preference auto_play_live_channel whenever it is
 * toggled.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

public final class AutoPlayLiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // When the shared editor is null nothing is saved; apply() persists asynchronously.
        if (editor != null) {
            editor.putBoolean("auto_play_live_channel", isChecked);
            editor.apply();
        }
    }
}
