/*
 * Stores the series layout picked in a radio group as seriesDashboardContentView. The vertical
 * button stores 2, the only-categories button stores 3, and any other id stores 1.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.parental.AppPreferences;
import com.fenbetix.R;

public final class SeriesViewRadioListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = 1;
        if (i != R.id.radioSeriesVertically) {
            if (i == R.id.radioSeriesOnlyCat) {
                i2 = 3;
            } else {
                i2 = 1;
            }
        } else {
            i2 = 2;
        }
        // The write is skipped when the shared editor is null, so the choice is not kept.
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putInt("seriesDashboardContentView", i2);
            editor.apply();
        }
    }
}
