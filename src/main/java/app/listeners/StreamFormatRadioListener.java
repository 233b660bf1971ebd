/*
 * Saves the live stream format chosen in a radio group as the "live_format" string preference.
 * radioM3u8 stores ".m3u8", radioTs stores ".ts", and any other checked id stores an empty string.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.parental.AppPreferences;
import com.fenbetix.R;

public final class StreamFormatRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any id other than the two radios, including -1 when the selection is cleared, writes the
        // empty value.
        if (i != R.id.radioM3u8) {
            if (i != R.id.radioTs) {
                SharedPreferences.Editor editor = AppPreferences.editor;
                // Each branch drops the write when the editor is null.
                if (editor != null) {
                    editor.putString("live_format", "");
                    editor.apply();
                }
            } else {
                SharedPreferences.Editor editor = AppPreferences.editor;
                if (editor != null) {
                    editor.putString("live_format", ".ts");
                    editor.apply();
                }
            }
        } else {
            SharedPreferences.Editor editor = AppPreferences.editor;
            if (editor != null) {
                editor.putString("live_format", ".m3u8");
                editor.apply();
            }
        }
    }
}
