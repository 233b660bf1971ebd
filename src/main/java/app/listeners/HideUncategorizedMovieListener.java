/*
 * Writes the switch's checked state to hideUnCategoryMovieEnable on every change, applying it
 * asynchronously. If no editor has been set up, the change is not saved.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import com.player.devplayer.activities.CustomizationSettingActivity;

public final class HideUncategorizedMovieListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean("hideUnCategoryMovieEnable", z);
            editor.apply();
        }
    }
}
