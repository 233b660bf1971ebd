package app.listeners;

import com.player.devplayer.activities.ShowExternalPlayerListActivity;

/**
 * Acts once per activity. The injected flag is set before the work, so a second call returns
 * without doing anything.
 */
public final class ExternalPlayerListCallback implements a.b_2 {
    public final ExternalPlayerListActivityBase activity;

    public ExternalPlayerListCallback(ShowExternalPlayerListActivity showExternalPlayerListActivity) {
        this.activity = showExternalPlayerListActivity;
    }

    @Override
    public final void a() {
        ExternalPlayerListActivityBase externalPlayerListActivityBase = this.activity;
        if (!externalPlayerListActivityBase.injected) {
            externalPlayerListActivityBase.injected = true;
            // The object from g() must implement ActionCallback, or this cast fails with
            // ClassCastException.
            ActionCallback actionCallback = (ActionCallback) externalPlayerListActivityBase.g();
            ShowExternalPlayerListActivity showExternalPlayerListActivity = (ShowExternalPlayerListActivity) externalPlayerListActivityBase;
            actionCallback.onAction();
        }
    }
}
