/*
 * Base activity for the external-player screen that injects its dependencies once a context is
 * available. The constructor registers the callback, and the flag keeps injection to a single run.
 */
package app.listeners;

import com.player.devplayer.activities.AddedExternalPlayerActivity;

public abstract class ExternalPlayerActivityBase extends BaseFullscreenActivity {
    public boolean injected2 = false;

    public ExternalPlayerActivityBase() {
        addOnContextAvailableListener(new ActivityInjectorCallback(this));
    }

    // Injects the activity only on the first call.
    @Override
    public final void inject() {
        if (this.injected2) {
            return;
        }
        // The flag is set before the component call, so a repeated context callback returns early.
        this.injected2 = true;
        Dismissable component = (Dismissable) generatedComponent();
        // The cast requires this instance to be an AddedExternalPlayerActivity, or it throws.
        AddedExternalPlayerActivity activity = (AddedExternalPlayerActivity) this;
        component.onDismiss();
    }
}
