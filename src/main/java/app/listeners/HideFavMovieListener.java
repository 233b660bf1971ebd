/*
 * Writes each checked change of the switch to the hideFavMovie preference.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

public final class HideFavMovieListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // The write is skipped when AppPreferences.editor is null, so the change is lost.
        if (editor != null) {
            editor.putBoolean("hideFavMovie", z);
            editor.apply();
        }
    }
}
