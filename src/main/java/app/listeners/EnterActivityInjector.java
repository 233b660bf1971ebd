package app.listeners;

/**
 * Defers to the activity's inject, which guards against running twice.
 */
public final class EnterActivityInjector implements a.b_2 {

    public final EnterActivityBase activity;

    public EnterActivityInjector(EnterActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
