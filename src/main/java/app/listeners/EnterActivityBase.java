/*
 * Abstract activity base whose constructor registers a context-available listener, so inject()
 * runs once the activity has a context and asks its generated component to reload.
 */
package app.listeners;

import com.player.devplayer.activities.EnterActivity;

public abstract class EnterActivityBase extends BaseFullscreenActivity {

    public boolean injected = false;

    public EnterActivityBase() {
        addOnContextAvailableListener(new EnterActivityInjector(this));
    }

    @Override
    public final void inject() {
        // Member injection runs only once
        if (!injected) {
            injected = true;
            // The generated component must implement Reloadable, or this cast throws
            // ClassCastException.
            Reloadable component = (Reloadable) generatedComponent();
            EnterActivity activity = (EnterActivity) this;
            component.onReload();
        }
    }
}
