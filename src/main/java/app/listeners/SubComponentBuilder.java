package app.listeners;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the activity-retained component; one is built per activity and kept across
 * configuration changes by Hilt's ActivityRetainedComponentManager.
 */
public final class SubComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent component;

    public SubComponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AppComponentImpl build() {
        return new AppComponentImpl(this.component);
    }
}
