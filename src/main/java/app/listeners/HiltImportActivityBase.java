package app.listeners;

import android.view.LayoutInflater;

import com.player.devplayer.activities.ImportActivity;

public abstract class HiltImportActivityBase<VB extends y1.a_2> extends BaseBindingActivity<VB>
        implements bc.b_2 {

    /**
     * volatile makes the double-checked creation in g publish a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltImportActivityBase() {
        // The raw gd.l cast adapts the inflater function to this binding type and is unchecked.
        super((gd.l<? super LayoutInflater, ? extends VB>) (gd.l) ImportActivity.InflaterFunction.INSTANCE);
        Y(new ImportActivityInjector((ImportActivity) this));
    }

    @Override
    public final Object g() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.g();
    }

    @Override
    public final androidx.lifecycle.n0_2.b_2 o() {
        return yb.a_2.a(this, super.o());
    }
}
