/*
 * Activity-retained component that holds its parent component and a retained-lifecycle provider.
 * The lifecycle is created lazily and cached, so every caller gets the same instance. Child
 * activity components are built from the parent together with this component.
 */
package app.listeners;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

public final class AppComponentImpl extends HiltComponentBase {
    public final AppComponent parent;
    /**
     * Points at this same object and is handed to child components as their retained parent.
     */
    public final AppComponentImpl selfComponent;
    public javax.inject.Provider<ActivityRetainedLifecycle> provider;

    /**
     * Every get() builds a new RetainedLifecycleImpl; caching comes from the DoubleCheck wrapper.
     */
    public static final class Provider<T> implements javax.inject.Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public AppComponentImpl(AppComponent appComponent) {
        this.selfComponent = this;
        this.parent = appComponent;
        // DoubleCheck means the first get creates the lifecycle and later calls return that one
        // instance.
        this.provider = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.provider.get();
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        // Each call returns a new pair over the same parent and this component.
        return new ComponentPair(this.parent, this.selfComponent);
    }
}
