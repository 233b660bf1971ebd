package app.listeners;

import android.view.LayoutInflater;

import com.player.devplayer.activities.ShowExternalPlayerListActivity;

/**
 * Base for ShowExternalPlayerListActivity. The constructor casts this to that class, so any other
 * subclass throws ClassCastException.
 */
public abstract class ExternalPlayerListActivityBase<VB extends y1.a_2> extends BaseBindingActivity<VB> implements bc.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ExternalPlayerListActivityBase() {
        super((gd.l<? super LayoutInflater, ? extends VB>) (gd.l) ShowExternalPlayerListActivity.BindingInflater.INSTANCE);
        Y(new ExternalPlayerListCallback((ShowExternalPlayerListActivity) this));
    }

    @Override
    public final Object g() {
        // The volatile field plus the lock make sure a single component manager is created, even
        // when several threads call g() at once.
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
