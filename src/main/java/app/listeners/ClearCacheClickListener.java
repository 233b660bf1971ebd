package app.listeners;

import android.view.View;

import com.player.devplayer.activities.ClearActivity;

/**
 * Forwards the click to the activity's l_2 field, which must be set before any click.
 */
public final class ClearCacheClickListener implements View.OnClickListener {
    public final ClearActivity activity;

    public ClearCacheClickListener(ClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view2) {
        ClearActivity clearActivity = this.activity;
        clearActivity.l_2.b();
    }
}
