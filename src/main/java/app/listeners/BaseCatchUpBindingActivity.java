/*
 * Gives the catch-up screen a lazily created Hilt component and a one-time injection hook. Its
 * constructor registers a CatchUpInjector that runs when a context becomes available, flips
 * injected and injects the screen through the generated component. generatedComponent builds the
 * manager at most once using double-checked locking on lock. getDefaultViewModelProviderFactory
 * lets ViewModelFactory wrap the framework's default factory.
 */
package app.listeners;

import dagger.hilt.internal.GeneratedComponentManager;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.player.devplayer.activities.CatchUpActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import kotlin.jvm.functions.Function1;

/**
 * Binding base of CatchUpActivity (ListScreenBinding::inflate). Only CatchUpActivity may extend it, since the constructor
 * casts this to that class.
 */
public abstract class BaseCatchUpBindingActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that skips the lock still sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set by CatchUpInjector before injecting, so a second context callback does nothing.
     */
    public boolean injected = false;

    public BaseCatchUpBindingActivity(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        addOnContextAvailableListener(new CatchUpInjector((CatchUpActivity) this));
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
