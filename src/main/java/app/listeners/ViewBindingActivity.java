/*
 * Base activity that inflates its view binding and holds the lazily created component manager. The
 * constructor registers M3uLogInjector, which calls generatedComponent on first context and
 * injects once per instance through the injected flag. generatedComponent creates the manager
 * under a lock on first use, and the view-model factory is wrapped using this activity.
 */
package app.listeners;

import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.player.devplayer.activities.M3uLogActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ViewBindingActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so the unlocked null check in generatedComponent sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by M3uLogInjector so injection runs only once.
     */
    public boolean injected = false;

    public ViewBindingActivity(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        // The cast means every subclass must be an M3uLogActivity, or construction throws.
        addOnContextAvailableListener(new M3uLogInjector((M3uLogActivity) this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to ViewModelFactory.getActivityFactory along with this
        // activity.
        return ViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
