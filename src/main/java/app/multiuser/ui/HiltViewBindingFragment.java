package app.multiuser.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.n0_2;

import com.google.android.gms.internal.cast.e1_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Binds views through MultiUserAddFragment's inflater, lazily builds a component manager and
 * context wrapper, and injects once.
 */
public abstract class HiltViewBindingFragment<VB extends y1.a_2> extends TabFragment<VB> implements bc.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile f_2 componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public HiltViewBindingFragment() {
        super((gd.q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (gd.q_2) MultiUserAddFragment.BindingInflater.INSTANCE);
    }

    @Override
    public final void J(Activity activity) {
        J = true;

        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity, or the check fails
        // with the message shown.
        e1_2.a(wrapper == null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before g() is called, so injection happens with a context in
        // place.
        ensureContext();
        // The injected flag keeps injection to one run, though both attach paths reach here.
        if (!injected) {
            injected = true;
            ActivityInjector injector = (ActivityInjector) g();
            // The cast throws ClassCastException unless this is a MultiUserAddFragment.
            MultiUserAddFragment fragment = (MultiUserAddFragment) this;
            injector.inject5();
        }
    }

    @Override
    public final void K(Context parentContext) {
        super.K(parentContext);
        ensureContext();
        if (!injected) {
            injected = true;
            ActivityInjector injector = (ActivityInjector) g();
            MultiUserAddFragment fragment = (MultiUserAddFragment) this;
            injector.inject5();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Q(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object g() {
        // The volatile field lets the fast path skip the lock; the second check stops two threads
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            Context context = super.q();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // contextReady is set once, from the host context present when the wrapper is made.
            this.contextReady = wb.a_2.a(super.q());
        }
    }

    @Override
    public final n0_2.b_2 o() {
        return yb.a_2.b(this, super.o());
    }

    @Override
    public final Context q() {
        // With no host context and not ready, null is returned instead of wrapping a null context.
        if (super.q() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

}
