package app.listeners;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bc.GeneratedComponentManager;

import com.player.devplayer.activities.SeriesEpisodeActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for SeriesEpisodeActivity that supplies its binding inflater and lazily creates one Hilt
 * activity component per instance.
 */
public abstract class SeriesEpisodeActivityBase<VB extends y1.a_2> extends BaseBindingActivity<VB>
        implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public SeriesEpisodeActivityBase() {
        super((gd.l<? super LayoutInflater, ? extends VB>) (gd.l) SeriesEpisodeActivity.ActivityBindingInflater.INSTANCE);

        // The cast runs during construction, so any subclass other than SeriesEpisodeActivity
        // fails with ClassCastException.
        Y(new SeriesEpisodeActivityInjector((SeriesEpisodeActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the manager built under the lock
        // visible to other threads, so exactly one manager is created.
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
