/*
 * Injects the multi-user activity once its context is available. It checks the activity's injected
 * flag and sets it, then casts the generated component to Stoppable and calls stop, which does the
 * injection.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.MultiUserActivity;

public final class MultiUserInjector implements OnContextAvailableListener {
    public final ViewBindingHiltActivity activity;

    public MultiUserInjector(MultiUserActivity multiUserActivity) {
        this.activity = multiUserActivity;
    }

    // Injects the activity only on the first call.
    @Override
    public final void onContextAvailable(Context context) {
        ViewBindingHiltActivity owner;
        owner = this.activity;
        if (owner.injected) {
            return;
        }
        // The flag is set before the component call, so a repeated callback returns early.
        owner.injected = true;
        // The generated component must implement Stoppable, or this cast throws.
        Stoppable component = (Stoppable) owner.generatedComponent();
        MultiUserActivity multiUserActivity = (MultiUserActivity) owner;
        component.stop();
    }
}
