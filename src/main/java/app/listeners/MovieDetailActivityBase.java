package app.listeners;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import com.player.devplayer.activities.ShowMovieDetailActivity;

/**
 * Base for ShowMovieDetailActivity. The constructor casts this to that class, so any other
 * subclass throws ClassCastException.
 */
public abstract class MovieDetailActivityBase<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MovieDetailActivityBase(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        addOnContextAvailableListener(new MovieDetailCallback((ShowMovieDetailActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock keeps one component manager per activity,
        // even with concurrent calls to g().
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
