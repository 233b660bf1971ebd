/*
 * Checkbox handler that stores the checked state under "auto_play_next_movies" in the shared app
 * preferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import com.player.devplayer.activities.CustomizationSettingActivity;

public final class AutoPlayToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // The preference editor may be null; the change is then dropped without error.
        if (editor != null) {
            editor.putBoolean("auto_play_next_movies", isChecked);
            editor.apply();
        }
    }
}
