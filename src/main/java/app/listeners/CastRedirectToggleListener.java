/*
 * Saves a switch's checked state as the boolean preference "isRedirectionCastEnable" through the
 * shared AppPreferences editor.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

public final class CastRedirectToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // When the editor is null, the change is dropped silently.
        if (editor != null) {
            editor.putBoolean("isRedirectionCastEnable", z);
            editor.apply();
        }
    }
}
