/*
 * Stores the EPG source picked in a radio group as the external_epg boolean preference.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.parental.AppPreferences;
import com.fenbetix.R;

public final class ExternalEpgRadioListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the internal button stores false. The external button and any other id, such as -1
        // when the group is cleared, store true.
        boolean z = true;
        if (i != R.id.radioExternal) {
            if (i != R.id.radioInternal) {
                z = true;
            } else {
                z = false;
            }
        }
        SharedPreferences.Editor editor = AppPreferences.editor;
        // Nothing is saved while the shared editor has not been set up.
        if (editor != null) {
            editor.putBoolean("external_epg", z);
            editor.apply();
        }
    }
}
