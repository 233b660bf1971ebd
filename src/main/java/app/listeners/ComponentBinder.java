package app.listeners;

import builders.ComponentBuilder;

/**
 * Only holds the component and module pair; no behaviour of its own.
 */
public final class ComponentBinder implements ComponentBuilder {
    public final AppComponent component;
    public final AppComponentImpl module;

    public ComponentBinder(AppComponent appComponent, AppComponentImpl appComponentImpl) {
        this.component = appComponent;
        this.module = appComponentImpl;
    }
}
