package app.listeners;

import com.player.devplayer.activities.MultiUserActivity;

/**
 * Runs the one-time injection of a MultiUserActivity through the owner's g() component.
 */
public final class MultiUserInjector implements a.b_2 {
    public final ViewBindingHiltActivity activity;

    public MultiUserInjector(MultiUserActivity multiUserActivity) {
        this.activity = multiUserActivity;
    }

    // Injects the activity only on the first call.
    @Override
    public final void a() {
        ViewBindingHiltActivity owner;
        owner = this.activity;
        if (owner.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated or re-entrant call does nothing.
        owner.injected = true;
        Stoppable component = (Stoppable) owner.g();
        MultiUserActivity multiUserActivity = (MultiUserActivity) owner;
        component.stop();
    }
}
