/*
 * Checkbox handler that saves "hideRecentWatchLive" and drops the cached live category list.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import app.state.LiveCategoryCache;
import com.player.devplayer.activities.CustomizationSettingActivity;

public final class RecentWatchToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean("hideRecentWatchLive", isChecked);
            editor.apply();
        }
        // Cleared even when the editor is null, so the cache never keeps the list from before the
        // toggle.
        LiveCategoryCache.liveCategories = null;
    }
}
