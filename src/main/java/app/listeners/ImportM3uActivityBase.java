/*
 * Gives the M3U import activity its Hilt activity component. The constructor registers an inject
 * callback that runs once the activity has a context. generatedComponent creates the
 * ActivityComponentManager on first use and asks it for the component. The default view model
 * factory is routed through ViewModelFactory.
 */
package app.listeners;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.player.devplayer.activities.ImportM3uActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

/**
 * Base for ImportM3uActivity. The constructor casts this to ImportM3uActivity, so only that
 * subclass may extend it.
 */
public abstract class ImportM3uActivityBase<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager written inside the lock is seen by the unlocked first null check
     * on other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ImportM3uActivityBase(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        // Registered in the constructor, so the callback is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new ImportM3uInjectCallback((ImportM3uActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is built at most once per activity.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock, so a thread that waited while another created the
                // manager does not replace it.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity's own default factory and the activity are handed to
        // ViewModelFactory.getActivityFactory, and the factory it returns is used.
        return ViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
