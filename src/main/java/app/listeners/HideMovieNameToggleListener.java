/*
 * Stores a switch's checked state as the "isHideMovieName" boolean preference through the shared
 * AppPreferences editor.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

public final class HideMovieNameToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // With no editor, the toggle is not saved.
        if (editor != null) {
            editor.putBoolean("isHideMovieName", z);
            editor.apply();
        }
    }
}
