/*
 * Hilt setup for a view-binding TabFragment that must be a CategoryFragment: it owns the
 * fragment's component manager, wraps its Context and injects the fragment on first attach. Attach
 * calls ensureContext, which builds the wrapper once, then generatedComponent, which builds a
 * FragmentComponentManager on first use under a lock. That component is cast to ServiceInjector
 * and injectCategoryFragment is called. Afterwards getContext and onGetLayoutInflater hand out the
 * wrapper rather than the host context, and every override is final so subclasses cannot skip
 * these steps.
 */
package app.multiuser.ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlin.jvm.functions.Function3;
import app.listeners.ViewModelFactory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class CategoryFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends TabFragment<VB> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when false, getContext
     * returns null once the host context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set before injecting, so the two onAttach overloads inject at most once per instance.
     */
    public boolean injected = false;

    public CategoryFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for another activity; on first
        // attach the wrapper is null and the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ServiceInjector injector = (ServiceInjector) generatedComponent();
            // Only a CategoryFragment instance gets past this cast; any other subclass throws
            // ClassCastException here.
            CategoryFragment fragment = (CategoryFragment) this;
            injector.injectCategoryFragment();
        }
    }

    @Override
    public final void onAttach(Context parentContext) {
        super.onAttach(parentContext);
        ensureContext();
        if (!injected) {
            injected = true;
            ServiceInjector injector = (ServiceInjector) generatedComponent();
            CategoryFragment fragment = (CategoryFragment) this;
            injector.injectCategoryFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, the inner
        // one keeps two threads that both saw null from building two managers.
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
        // Runs its body once, so the wrapper and contextReady keep the values from the first
        // attach.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with contextReady false this returns
        // null, with it true it returns the existing wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

}
