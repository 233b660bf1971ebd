/*
 * Saves the chosen cast live format when the radio selection changes: m3u8 or ts by button id, and
 * an empty string for any other id.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.parental.AppPreferences;
import com.player.devplayer.activities.StreamFormatActivity;
import com.fenbetix.R;

public final class CastFormatListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String str = i != R.id.radioCastM3u8 ? i != R.id.radioCastTs ? "" : ".ts" : ".m3u8";
        SharedPreferences.Editor editor = AppPreferences.editor;
        // With no editor available the choice is dropped silently.
        if (editor != null) {
            editor.putString("cast_live_format", str);
            editor.apply();
        }
    }
}
