/*
 * Stores the toggle under "hideAllSeriesCat" in AppPreferences and clears the static
 * SeriesCategoryCache list.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import app.state.SeriesCategoryCache;

public final class HideAllSeriesCheckListener implements CompoundButton.OnCheckedChangeListener {
    public HideAllSeriesCheckListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean("hideAllSeriesCat", z);
            editor.apply();
        }
        // Cleared even when the editor is null, so the cached series categories are dropped on
        // every toggle.
        SeriesCategoryCache.seriesCategories = null;
    }
}
