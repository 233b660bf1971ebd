/*
 * Saves a switch's checked state to the boolean preference hideLiveTv each time it changes.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

public final class HideLiveTvCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // A null shared editor means the toggle is not recorded; apply() saves asynchronously.
        if (editor != null) {
            editor.putBoolean("hideLiveTv", isChecked);
            editor.apply();
        }
    }
}
