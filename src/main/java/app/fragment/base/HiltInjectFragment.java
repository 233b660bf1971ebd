/*
 * Base for the live category dialog fragment that adds dependency injection to a view-binding
 * fragment. Either onAttach overload builds the context wrapper and then gets the lazily created
 * component. It casts the component to FragmentInjector and injects this instance once. Context,
 * inflater and ViewModel factory lookups are routed through wrappers tied to that component.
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

import androidx.viewbinding.ViewBinding;

/**
 * A fragment that can inject dependency
 *
 * @noinspection Deprecation|UnusedAssignment
 */
public abstract class HiltInjectFragment<VB extends ViewBinding> extends ExoPlayerControl<VB> implements GeneratedComponentManager<Object> {

    /**
     * This is built on the first ensureInjected call and never replaced, so a re-attach can be
     * compared with the activity it wraps.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * This flag is raised before inject runs, so a second attach skips injection.
     */
    public boolean injected = false;
    /**
     * When this is true, getContext still returns the wrapper after the base context is cleared.
     */
    public boolean hasContext;

    /**
     * Takes the binding inflater the subclass passes (LiveCatBinding::inflate).
     */
    public HiltInjectFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final void onAttach(Activity activity) {
        // mark the base onAttach as called
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // The check passes while no wrapper exists. Otherwise the new activity must be the one the
        // wrapper already belongs to, or an exception is thrown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if(!injected){
            injected = true;
            FragmentInjector injector = ((FragmentInjector) this.generatedComponent());
            // This cast throws unless the concrete instance is a LiveCategoryDialogFragment.
            LiveCategoryDialogFragment liveCategoryDialogFragment = (LiveCategoryDialogFragment) this;

            injector.inject(liveCategoryDialogFragment);
        }
    }//end onAttach()

    /**
     * Unlike the Activity overload, this one is not final. An overriding subclass must call super
     * or the fragment is never injected.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if(!injected){
            injected = true;
            FragmentInjector generatedInjector = ((FragmentInjector) this.generatedComponent());
            LiveCategoryDialogFragment liveCategoryDialogFragment = (LiveCategoryDialogFragment) this;

            generatedInjector.inject(liveCategoryDialogFragment);
        }

    }//end onAttach()

    // get the layout inflater and clone it in context
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a fragment-bound wrapper so inflated views can find this
        // fragment's component.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets readers skip the lock once set. The repeated check inside the
        // lock keeps the manager to a single instance.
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
        // The default factory is handed to ViewModelFactory.getFragmentFactory, which decides the
        // factory used for this fragment's ViewModels.
        return ViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and the flag is false. Any other
        // call creates the wrapper if missing and returns it.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        } else {
            ensureInjected();
            return this.fragmentContextWrapper;
        }
    }

    public final void ensureInjected() {
        // This runs its body only once, so later calls leave the first wrapper and flag untouched.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }/*end ensureInjected*/

}//end HiltInjectFragment
