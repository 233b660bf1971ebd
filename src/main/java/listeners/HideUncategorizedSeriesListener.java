package listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

/**
 * Stores the switch state under hideUnCategorySeriesEnable, the key CustomizationSettingActivity
 * reads for its "hide uncategorised series" box (the series sibling of
 * app.listeners.HideUncategorizedMovieListener).
 */
public final class HideUncategorizedSeriesListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // With no shared editor yet, the toggle is dropped and nothing is saved.
        if (editor != null) {
            editor.putBoolean("hideUnCategorySeriesEnable", z);
            editor.apply();
        }
    }
}
