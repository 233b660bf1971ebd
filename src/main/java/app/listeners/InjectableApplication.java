/*
 * Application base that builds the AppComponent lazily through Hilt's ApplicationComponentManager,
 * wrapping this application in a ContextHolder. It loads the component once before the platform
 * onCreate runs.
 */
package app.listeners;

import android.app.Application;

import app.context.ContextHolder;
import com.player.devplayer.activities.AppActivity;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier runs only when generatedComponent is first requested, not at field
     * initialization.
     */
    public final ApplicationComponentManager hiltManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ContextHolder(InjectableApplication.this));
        }
    });
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return hiltManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // The component must implement LoadStreamInfoFunction or this cast throws; the
            // injected flag keeps a second onCreate from loading again.
            LoadStreamInfoFunction injector = (LoadStreamInfoFunction) generatedComponent();
            AppActivity app = (AppActivity) this;
            injector.load();
        }
        super.onCreate();
    }
}
