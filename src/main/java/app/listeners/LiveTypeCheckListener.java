/*
 * Saves a switch's checked state to the boolean preference live_type whenever the user flips it.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

public final class LiveTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // If the shared editor is null the change is dropped; apply() writes asynchronously.
        if (editor != null) {
            editor.putBoolean("live_type", isChecked);
            editor.apply();
        }
    }
}
