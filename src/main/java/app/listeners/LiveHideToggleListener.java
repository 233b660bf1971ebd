/*
 * Checkbox handler that saves its checked state under "hideUnCategoryLiveEnable" in the app
 * preferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import com.player.devplayer.activities.CustomizationSettingActivity;

public final class LiveHideToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // With no editor available, the new state is not stored and no error is raised.
        if (editor != null) {
            editor.putBoolean("hideUnCategoryLiveEnable", isChecked);
            editor.apply();
        }
    }
}
