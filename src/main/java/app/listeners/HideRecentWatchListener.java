/*
 * Saves the switch state under hideRecentWatchMovie and then clears the cached VOD categories.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import app.state.VodCategoryCache;
import com.player.devplayer.activities.CustomizationSettingActivity;

public final class HideRecentWatchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean("hideRecentWatchMovie", z);
            editor.apply();
        }
        // Cleared even when the editor is null, so the cached categories are dropped on every
        // change.
        VodCategoryCache.vodCategories = null;
    }
}
