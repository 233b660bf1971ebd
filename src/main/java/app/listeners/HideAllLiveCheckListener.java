/*
 * Saves the hideAllLiveCat switch state and drops the cached live category list held in
 * LiveCategoryCache.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import app.state.LiveCategoryCache;

public final class HideAllLiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean("hideAllLiveCat", isChecked);
            editor.apply();
        }
        // Runs even when the editor is null, so the cache is cleared whether or not the preference
        // was saved.
        LiveCategoryCache.liveCategories = null;
    }
}
