package app.listeners;

/**
 * Callback that runs the owning activity's one-time inject().
 */
public final class ActivityInjectorCallback implements a.b_2 {
    public final ExternalPlayerActivityBase owner;

    public ActivityInjectorCallback(ExternalPlayerActivityBase externalPlayerActivityBase) {
        this.owner = externalPlayerActivityBase;
    }

    @Override
    public final void a() {
        this.owner.inject();
    }
}
