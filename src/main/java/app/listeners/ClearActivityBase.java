/*
 * Base for ClearActivity that lazily creates a Hilt ActivityComponentManager and registers
 * ClearActivityCallback, which calls dismiss() on the component once a context first becomes
 * available. It also wraps the default view-model factory through
 * ViewModelFactory.getActivityFactory.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import com.player.devplayer.activities.ClearActivity;

public abstract class ClearActivityBase<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ClearActivityCallback so its component call happens only the first time.
     */
    public boolean injected = false;

    public ClearActivityBase(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        // Only a ClearActivity may extend this class; any other subclass fails this cast with
        // ClassCastException during construction.
        addOnContextAvailableListener(new ClearActivityCallback((ClearActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a finished
        // manager, and the lock keeps two threads from creating two managers.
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
        return ViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
