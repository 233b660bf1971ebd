package app.listeners;

import a.b_2;
import com.player.devplayer.activities.ParentalControlActivity;

/**
 * Runs injection for a ParentalControlActivity at most once. Once the injected flag is set, later
 * calls do nothing.
 */
public final class ParentalControlInjector implements b_2 {
    public final ParentalControlActivityBase activity;

    public ParentalControlInjector(ParentalControlActivity parentalControlActivity) {
        this.activity = parentalControlActivity;
    }

    @Override
    public final void a() {
        ParentalControlActivityBase parentalControlActivityBase = this.activity;
        if (!parentalControlActivityBase.injected) {
            // The flag is set before injecting, so a call made during injection returns without
            // injecting again.
            parentalControlActivityBase.injected = true;
            ((ParentalControlActivity_GeneratedInjector) parentalControlActivityBase.generatedComponent()).injectParentalControl((ParentalControlActivity) parentalControlActivityBase);
        }
    }
}
