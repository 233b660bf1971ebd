/*
 * Saves a toggle's checked state under "auto_play_next_series" in AppPreferences through apply();
 * when the shared editor is null the change is dropped without error.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

public final class AutoPlayNextCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean("auto_play_next_series", z);
            editor.apply();
        }
    }
}
