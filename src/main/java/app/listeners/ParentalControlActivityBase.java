/*
 * Base class for the parental control screen that wires in Hilt injection. The constructor
 * registers a ParentalControlInjector, which runs once a context is available and asks
 * generatedComponent for the activity component. That component is built lazily on first use and
 * reused after that. View models come from ViewModelFactory's activity factory, which falls back
 * to the superclass factory.
 */
package app.listeners;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import com.player.devplayer.activities.ParentalControlActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

public abstract class ParentalControlActivityBase<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ParentalControlActivityBase(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        // The cast means only a ParentalControlActivity can use this base; any other subclass
        // throws ClassCastException during construction.
        addOnContextAvailableListener(new ParentalControlInjector((ParentalControlActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked a second time under the lock so two threads that both saw null create a
                // single manager; volatile publishes it to the other thread.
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
