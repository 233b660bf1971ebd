package app.listeners;

import android.view.LayoutInflater;

import com.player.devplayer.activities.ClearActivity;

/**
 * Every instance must be a ClearActivity, because the constructor casts this to one.
 */
public abstract class ClearActivityBase<VB extends y1.a_2> extends BaseBindingActivity<VB> implements bc.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ClearActivityBase() {
        super((gd.l<? super LayoutInflater, ? extends VB>) (gd.l) ClearActivity.ActivityClearInflater.INSTANCE);
        Y(new ClearActivityCallback((ClearActivity) this));
    }

    @Override
    public final Object g() {
        // Double-checked locking: componentManager is volatile and built under componentLock, so
        // only one is ever created per activity.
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
