package app.listeners;

import a.b_2;
import com.player.devplayer.activities.BackUpActivity;

/**
 * Runs injection for a BackUpActivity at most once. Once the injected flag is set, later calls do
 * nothing.
 */
public final class BackUpInjector implements b_2 {
    public final BackUpActivityBase activity;

    public BackUpInjector(BackUpActivity backUpActivity) {
        this.activity = backUpActivity;
    }

    @Override
    public final void a() {
        BackUpActivityBase backUpActivityBase = this.activity;
        if (!backUpActivityBase.injected) {
            // The flag is set before injecting, so a call made during injection returns without
            // injecting again.
            backUpActivityBase.injected = true;
            BackUpActivity_GeneratedInjector injector = (BackUpActivity_GeneratedInjector) backUpActivityBase.generatedComponent();
            BackUpActivity backUpActivity = (BackUpActivity) backUpActivityBase;
            injector.injectBackUp();
        }
    }
}
