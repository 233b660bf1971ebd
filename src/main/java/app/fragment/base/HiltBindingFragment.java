/*
 * Base for an auto-play dialog fragment that joins view binding with dependency injection. On
 * first attach it wraps the base context and lazily builds a component manager. It then casts the
 * component to a members injector and injects this instance. getContext, the layout inflater and
 * the ViewModel factory all hand out wrapped versions. Because of this, anything built by the
 * fragment reaches the same component.
 */
package app.fragment.base;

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

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.multiuser.ui.ExoPlayerControl;
import app.fragments.FragmentMembersInjector;

import androidx.viewbinding.ViewBinding;

/**
 * A fragment that can inject dependency
 */
public abstract class HiltBindingFragment<VB extends ViewBinding> extends ExoPlayerControl<VB> implements GeneratedComponentManager<Object> {

    /**
     * ensureInjected creates this once and later attaches keep it, so a second attach can compare
     * its activity with the new one.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * This is set before injecting, so the two onAttach overloads together inject at most once per
     * instance.
     */
    public boolean injected = false;
    /**
     * This holds the library flag read when the wrapper is made; while it is true, getContext
     * keeps returning the wrapper even after the base context is gone.
     */
    public boolean hasContext;

    /**
     * Takes the binding inflater the subclass passes (AutoPlayDialogLayoutBinding::inflate).
     */
    public HiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final void onAttach(Activity activity) {
        // mark the base onAttach as called
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // On the first attach the wrapper is still null and the check passes. Re-attaching to a
        // different activity throws instead of keeping a wrapper over the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if(!injected){
            injected = true;
            // Both casts fail at runtime unless generatedComponent() returns a
            // FragmentMembersInjector and this is an AutoPlayDialog.
            FragmentMembersInjector injector = ((FragmentMembersInjector) this.generatedComponent());
            AutoPlayDialog autoPlayDialog = (AutoPlayDialog) this;
            injector.injectAutoPlayDialog(autoPlayDialog);
        }
    }//end onAttach()

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if(!injected){
            injected = true;
            FragmentMembersInjector injector = ((FragmentMembersInjector) this.generatedComponent());
            AutoPlayDialog autoPlayDialog = (AutoPlayDialog) this;
            injector.injectAutoPlayDialog(autoPlayDialog);
        }

    }//end onAttach()

    // get the layout inflater and clone it in context
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper tied to this fragment, so views inflated here
        // resolve against its component.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile read skips the lock once the manager
        // exists, and the second check under the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }

        }
        return this.componentManager.generatedComponent();
    }//end g()

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed through ViewModelFactory.getFragmentFactory, and the result
        // becomes the default factory for this fragment's ViewModels.
        return ViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // This returns null only while detached with the flag false; otherwise it returns the
        // wrapper, never the bare base context.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        } else {
            ensureInjected();
            return this.fragmentContextWrapper;
        }
    }

    public final void ensureInjected() {
        // The early return makes later calls no-ops, so the wrapper keeps the context from the
        // first call.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }/*end ensureInjected*/

}//end HiltBindingFragment
