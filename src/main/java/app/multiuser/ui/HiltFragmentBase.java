/*
 * Hilt setup for a plain Fragment that must be a LoginFragment: it keeps the fragment's component
 * manager, wraps its Context and injects the fragment on first attach. onAttach runs ensureContext
 * to build the wrapper, then generatedComponent to build the FragmentComponentManager on demand.
 * The component is cast to DialogInjector and injectLoginFragment is called. After that getContext
 * and onGetLayoutInflater return the wrapper instead of the host context; the overrides are final,
 * so a subclass keeps this order.
 */
package app.multiuser.ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.listeners.ViewModelFactory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix.isFragmentGetContextFixDisabled on first wrap; decides
     * whether getContext returns null after the host context goes away.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Flipped before the injector call so injection happens once even if both onAttach overloads
     * run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A later attach with an existing wrapper must reach the same activity, or this throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            // Only a LoginFragment passes this cast; other subclasses fail with
            // ClassCastException.
            LoginFragment fragment = (LoginFragment) this;
            injector.injectLoginFragment();
        }
    }

    @Override
    public final void onAttach(Context parentContext) {
        super.onAttach(parentContext);
        ensureContext();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            injector.injectLoginFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a fragment-bound wrapper lets views inflated here find this fragment's
        // component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside the lock to avoid locking once built, and again inside so concurrent
        // first calls build only one manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is handed to ViewModelFactory.getFragmentFactory, whose
        // result view models of this fragment get when no factory is given.
        return ViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

}
