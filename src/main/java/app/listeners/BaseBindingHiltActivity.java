/*
 * Base for a view-binding screen that builds its Hilt activity component on demand and injects
 * into itself once a context is available. The constructor registers a PlayerSelectionInjector,
 * which checks and sets injected before asking the component to select the player.
 * generatedComponent creates the component manager under double-checked locking. The view model
 * factory wraps the framework default through ViewModelFactory.
 */
package app.listeners;

import dagger.hilt.internal.GeneratedComponentManager;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.player.devplayer.activities.PlayerSelectionActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import kotlin.jvm.functions.Function1;

public abstract class BaseBindingHiltActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked read outside the lock sees a fully published manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseBindingHiltActivity(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        // Because the next line casts this to PlayerSelectionActivity, only that class may
        // extend this one.
        super(bindingFactory);
        addOnContextAvailableListener(new PlayerSelectionInjector((PlayerSelectionActivity) this));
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
