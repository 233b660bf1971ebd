/*
 * Supplies the local media screen with a Hilt activity component that is built on first use, and
 * routes its view model factory through ViewModelFactory. Unlike the import base, it registers no
 * inject callback in its constructor. The component is therefore only created on the first
 * generatedComponent call.
 */
package app.listeners;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

/**
 * Hilt base of the local media screen (ndplayer MainActivity): its folder tabs are Hilt fragments,
 * which need an activity that hands out the activity component.
 */
public abstract class LocalMediaActivityBase<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager, together with that field being volatile.
     */
    public final Object lock = new Object();

    public LocalMediaActivityBase(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Checked again under the lock, so two threads racing past the first check create
                // only one manager.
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
