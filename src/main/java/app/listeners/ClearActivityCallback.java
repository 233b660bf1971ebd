package app.listeners;

import com.player.devplayer.activities.ClearActivity;

/**
 * Runs its body only once per activity, guarded by the activity's injected flag.
 */
public final class ClearActivityCallback implements a.b_2 {
    public final ClearActivityBase activity;

    public ClearActivityCallback(ClearActivity clearActivity) {
        this.activity = clearActivity;
    }

    @Override
    public final void a() {
        ClearActivityBase clearActivityBase = this.activity;
        if (!clearActivityBase.injected) {
            clearActivityBase.injected = true;
            // g() must return something that implements Dismissible, or this cast throws.
            Dismissible dismissible = (Dismissible) clearActivityBase.g();
            ClearActivity clearActivity = (ClearActivity) clearActivityBase;
            dismissible.dismiss();
        }
    }
}
