package app.listeners;

/**
 * Keeps only the scoped component; the other constructor arguments are not stored.
 */
public final class ComponentHolder {
    public final ScopedComponent subcomponent;

    public ComponentHolder(AppComponent appComponent, AppComponentImpl appComponentImpl, ScopedComponent scopedComponent) {
        this.subcomponent = scopedComponent;
    }
}
