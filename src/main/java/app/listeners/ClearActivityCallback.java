/*
 * Context-available listener that makes a single component call for ClearActivity: it casts the
 * activity's Hilt component to Dismissible and calls dismiss().
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.ClearActivity;

public final class ClearActivityCallback implements OnContextAvailableListener {
    public final ClearActivityBase activity;

    public ClearActivityCallback(ClearActivity clearActivity) {
        this.activity = clearActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ClearActivityBase clearActivityBase = this.activity;
        if (!clearActivityBase.injected) {
            // The flag is set before the call, so a later or re-entrant context callback does
            // nothing.
            clearActivityBase.injected = true;
            Dismissible dismissible = (Dismissible) clearActivityBase.generatedComponent();
            ClearActivity clearActivity = (ClearActivity) clearActivityBase;
            dismissible.dismiss();
        }
    }
}
