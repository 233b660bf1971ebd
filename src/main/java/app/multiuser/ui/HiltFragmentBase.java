package app.multiuser.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n0_2;

import com.google.android.gms.internal.cast.e1_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Lazily builds a component manager and a context wrapper, and injects the fragment once across
 * both attach callbacks.
 */
public abstract class HiltFragmentBase extends Fragment implements bc.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile f_2 componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final void J(Activity activity) {
        J = true;

        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity, or the check fails
        // with the message shown.
        e1_2.a(wrapper == null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The injected flag keeps injection to one run, though both attach paths reach here.
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) g();
            // The cast throws ClassCastException if this is not a LoginFragment.
            LoginFragment fragment = (LoginFragment) this;
            injector.inject4();
        }
    }

    @Override
    public final void K(Context parentContext) {
        super.K(parentContext);
        ensureContext();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) g();
            LoginFragment fragment = (LoginFragment) this;
            injector.inject4();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Q(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment.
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
