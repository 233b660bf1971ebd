/*
 * Base for a Hilt screen without view binding that injects itself once a context is available. The
 * constructor registers an InjectorCallback that calls inject. inject uses the injected flag so
 * the component's onReady runs only once per instance, even if the callback fires again.
 * generatedComponent creates the component manager once through double-checked locking.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseHiltActivity() {
        addOnContextAvailableListener(new InjectorCallback(this));
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Setting the flag before calling onReady means a re-entrant call returns at once instead
        // of running onReady twice.
        this.injected = true;
        ((OnReadyListener) generatedComponent()).onReady();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
