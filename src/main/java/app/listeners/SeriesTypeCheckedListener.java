/*
 * Saves the switch's checked state under the "seriesType" preference when it changes. It writes
 * through the shared editor and commits with apply, which stores the value asynchronously.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

public final class SeriesTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        // With no editor the change is not stored, and the method ends without an error.
        if (editor != null) {
            editor.putBoolean("seriesType", checked);
            editor.apply();
        }
    }
}
