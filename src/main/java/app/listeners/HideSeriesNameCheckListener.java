/*
 * Saves the toggle's checked state under "isHideSeriesName" in AppPreferences through apply();
 * nothing is saved when the shared editor is null.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

public final class HideSeriesNameCheckListener implements CompoundButton.OnCheckedChangeListener {
    public HideSeriesNameCheckListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean("isHideSeriesName", z);
            editor.apply();
        }
    }
}
