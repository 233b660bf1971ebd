/*
 * Base for RecordingActivity that hooks into Hilt. The constructor registers a RecordingInjector
 * as a context-available listener. generatedComponent lazily builds one ActivityComponentManager
 * per instance and returns its component. The default ViewModel factory is wrapped by
 * ViewModelFactory.getActivityFactory.
 */
package app.listeners;

import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.player.devplayer.activities.RecordingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class RecordingActivityBase<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the double-checked lock in generatedComponent never sees a half-built manager
     * and creates at most one.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean injected = false;

    public RecordingActivityBase(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);

        // The cast requires every subclass to be a RecordingActivity; any other subclass throws
        // during construction.
        addOnContextAvailableListener(new RecordingInjector((RecordingActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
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
