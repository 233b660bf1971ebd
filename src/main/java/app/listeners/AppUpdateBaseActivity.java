/*
 * Base activity that supplies a Hilt ActivityComponentManager for AppUpdateActivity and schedules
 * its injection. The constructor registers an AppUpdateCallback that injects once the context is
 * available, and generatedComponent creates the manager lazily under componentLock.
 */
package app.listeners;

import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.player.devplayer.activities.AppUpdateActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class AppUpdateBaseActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

    // Double-checked locking pattern so the Hilt component manager is only created once
    public volatile ActivityComponentManager componentManager; // initialized lazily
    public final Object componentLock = new Object();
    /**
     * Set by AppUpdateCallback the first time it injects, so later context callbacks skip
     * injection.
     */
    public boolean injected = false;

    public AppUpdateBaseActivity(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        // The cast requires the concrete subclass to be AppUpdateActivity; any other subclass
        // throws ClassCastException while being constructed.
        addOnContextAvailableListener(new AppUpdateCallback((AppUpdateActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read outside the lock lets every call after the first skip synchronization.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
