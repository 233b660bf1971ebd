package app.listeners;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bc.GeneratedComponentManager;

import com.player.devplayer.activities.RecordingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for RecordingActivity that supplies its binding inflater and lazily creates one Hilt
 * activity component per instance.
 */
public abstract class RecordingActivityBase<VB extends y1.a_2> extends BaseBindingActivity<VB>
        implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public RecordingActivityBase() {
        super((gd.l<? super LayoutInflater, ? extends VB>) (gd.l) RecordingActivity.RecordingInflater.INSTANCE);

        // The cast runs during construction, so any subclass other than RecordingActivity fails
        // with ClassCastException.
        Y(new RecordingActivityInjector((RecordingActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the manager built under the lock
        // visible to other threads, so only one is ever created.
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
        return yb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
