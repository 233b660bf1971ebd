/*
 * Base for ShowExternalPlayerListActivity that lazily creates one Hilt ActivityComponentManager
 * per activity. It registers ExternalPlayerListCallback, which calls onAction() on the component
 * once, when a context first becomes available.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import com.player.devplayer.activities.ShowExternalPlayerListActivity;

public abstract class ExternalPlayerListActivityBase<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ExternalPlayerListActivityBase(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        // Only ShowExternalPlayerListActivity may subclass this; any other subclass fails this
        // cast during construction.
        addOnContextAvailableListener(new ExternalPlayerListCallback((ShowExternalPlayerListActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The volatile field plus this lock make concurrent first calls share a single
            // manager.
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
        // The superclass's default factory is passed to ViewModelFactory.getActivityFactory, and
        // that method's result is returned in its place.
        return ViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
