/*
 * Saves each change of the switch under hideFavLive through the shared preferences editor, applied
 * in the background. When the editor is null, the new value is not kept.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import com.player.devplayer.activities.CustomizationSettingActivity;

public final class HideFavLiveListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean("hideFavLive", z);
            editor.apply();
        }
    }
}
