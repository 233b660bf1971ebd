/*
 * Base for EditProfileActivity that lazily builds a Hilt ActivityComponentManager and registers
 * EditProfileCallback, so the component's injectEditProfileActivity runs once, when a context
 * first becomes available. It also wraps the default view-model factory through
 * ViewModelFactory.getActivityFactory.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import com.player.devplayer.activities.EditProfileActivity;

public abstract class EditProfileActivityBase<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EditProfileActivityBase(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        // Subclasses must be EditProfileActivity, or this cast throws ClassCastException while the
        // object is being constructed.
        addOnContextAvailableListener(new EditProfileCallback((EditProfileActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked inside the lock so two threads that both saw null build only one
                // manager.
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
