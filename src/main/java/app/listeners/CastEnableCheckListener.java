/*
 * Saves a switch's checked state to the boolean preference isRedirectionCastEnable whenever the
 * user toggles it.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

public final class CastEnableCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // Nothing is stored if the shared editor is null; apply() writes asynchronously.
        if (editor != null) {
            editor.putBoolean("isRedirectionCastEnable", isChecked);
            editor.apply();
        }
    }
}
