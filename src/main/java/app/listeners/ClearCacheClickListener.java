package app.listeners;

import android.view.View;

import com.player.devplayer.activities.ClearActivity;

/**
 * Forwards the click to the activity's back dispatcher, as a back press.
 */
public final class ClearCacheClickListener implements View.OnClickListener {
    public final ClearActivity activity;

    public ClearCacheClickListener(ClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view2) {
        ClearActivity clearActivity = this.activity;
        clearActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
