package app.listeners;

import android.view.LayoutInflater;

import com.player.devplayer.activities.EditProfileActivity;

/**
 * Base for EditProfileActivity. The constructor casts this to that class, so every subclass must
 * be one.
 */
public abstract class EditProfileActivityBase<VB extends y1.a_2> extends BaseBindingActivity<VB> implements bc.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EditProfileActivityBase() {
        super((gd.l<? super LayoutInflater, ? extends VB>) (gd.l) EditProfileActivity.BindingInflater.INSTANCE);
        Y(new EditProfileCallback((EditProfileActivity) this));
    }

    @Override
    public final Object g() {
        // The component manager is built at most once: the volatile read skips the lock once it is
        // set.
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
