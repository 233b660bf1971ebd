/*
 * Stores a switch's checked state in the boolean preference isAutoClearCache each time the user
 * toggles it.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

public final class AutoClearCacheCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // With a null shared editor the toggle is lost; apply() saves asynchronously.
        if (editor != null) {
            editor.putBoolean("isAutoClearCache", isChecked);
            editor.apply();
        }
    }
}
