package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;

/**
 * Stores a check box state; the type picks the key. Type 0 is the series favourites box of the
 * customisation screen ("hideFavSeries"), type 1 the fingerprint lock of the parental screens
 * ("parentalFingerprintLock"). Any other type ignores the change. Nothing is saved while the shared
 * editor is null.
 */
public final class ParentalCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;

    public ParentalCheckedListener(int i) {
        this.type = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        String key;
        switch (this.type) {
            case 0:
                key = "hideFavSeries";
                break;
            case 1:
                key = "parentalFingerprintLock";
                break;
            default:
                return;
        }
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean(key, checked);
            editor.apply();
        }
    }
}
