/*
 * Radio-group handler that stores a time pattern under "time_format": the 24-hour option saves
 * "HH:mm" and every other id saves the 12-hour "hh:mm a".
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.parental.AppPreferences;
import com.player.devplayer.activities.TimeFormatActivity;
import com.fenbetix.R;

public final class TimeFormatChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // With these pattern letters, 14:05 reads "14:05" in 24-hour form and "02:05 PM" in
        // 12-hour form, given an English locale for the marker.
        switch (checkedId) {
            case R.id.radio12:
                SharedPreferences.Editor editor = AppPreferences.editor;
                if (editor != null) {
                    editor.putString("time_format", "hh:mm a");
                    editor.apply();
                    return;
                }
                return;
            case R.id.radio24:
                SharedPreferences.Editor editor2 = AppPreferences.editor;
                if (editor2 != null) {
                    editor2.putString("time_format", "HH:mm");
                    editor2.apply();
                    return;
                }
                return;
            // Unknown ids, including -1 from a cleared group, fall back to the 12-hour pattern.
            default:
                SharedPreferences.Editor editor3 = AppPreferences.editor;
                if (editor3 != null) {
                    editor3.putString("time_format", "hh:mm a");
                    editor3.apply();
                    return;
                }
                return;
        }
    }
}
