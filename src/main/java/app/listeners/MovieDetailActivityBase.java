package app.listeners;

import android.view.LayoutInflater;

import com.player.devplayer.activities.ShowMovieDetailActivity;

/**
 * Base for ShowMovieDetailActivity. The constructor casts this to that class, so any other
 * subclass throws ClassCastException.
 */
public abstract class MovieDetailActivityBase<VB extends y1.a_2> extends BaseBindingActivity<VB> implements bc.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MovieDetailActivityBase() {
        super((gd.l<? super LayoutInflater, ? extends VB>) (gd.l) ShowMovieDetailActivity.BindingInflater.INSTANCE);
        Y(new MovieDetailCallback((ShowMovieDetailActivity) this));
    }

    @Override
    public final Object g() {
        // Double-checked creation under componentLock keeps one component manager per activity,
        // even with concurrent calls to g().
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    @Override
    public final androidx.lifecycle.n0_2.b_2 o() {
        return yb.a_2.a(this, super.o());
    }
}
