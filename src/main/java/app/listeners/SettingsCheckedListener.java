/*
 * Handles settings switches, chosen by the type given at construction. Type 0 saves the checked
 * state under "hideRecentWatchSeries" and clears the cached series categories. Every other type
 * ignores the change. The preference write is skipped when no editor exists.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.state.SeriesCategoryCache;
import app.parental.AppPreferences;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;

    public SettingsCheckedListener(int i) {
        this.type = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int i = this.type;
        switch (i) {
            case 0: {
                SharedPreferences.Editor editor = AppPreferences.editor;
                if (editor != null) {
                    editor.putBoolean("hideRecentWatchSeries", checked);
                    editor.apply();
                }
                // The cache is cleared even when no editor exists, so stale categories built under
                // the old setting are dropped either way.
                SeriesCategoryCache.seriesCategories = null;
                return;
            }
            // Types other than 0 do nothing.
            default:
                return;
        }
    }
}
