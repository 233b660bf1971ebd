package app.folder;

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

import app.multiuser.ui.TabFragment;

import androidx.viewbinding.ViewBinding;

public abstract class HiltFolderFragment<VB extends ViewBinding> extends TabFragment<VB> implements GeneratedComponentManager<Object> {

    // Context wrapper returned by getContext()
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    /**
     * Set together with the wrapper in ensureInjected. While true, getContext keeps returning the
     * wrapper even without a base context.
     */
    public boolean hasContext;

    // Lock for ensuring component is thread safe
    public final Object componentLock = new Object();

    // Lazily created component manager
    public volatile FragmentComponentManager componentManager;

    // Whether the injector has already run
    public boolean injected = false;

    /**
     * Takes the binding inflater the subclass passes (FragmentFoldersBinding::inflate).
     */
    public HiltFolderFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final void onAttach(Activity activity) {
        // mark the base onAttach as called
        super.onAttach(activity);

        // Fail fast if attached again to a different activity
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // The wrapper is read before ensureInjected creates one. A first attach passes; a repeat
        // attach must resolve to the same activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureInjected();

        // This flag is shared with onAttach(Context), so onHostReady is called once per instance,
        // whichever overload comes first.
        if(!injected){
            injected = true;
            // Both casts fail at runtime unless g() yields a HostCallback and this is a
            // FoldersFragment.
            HostCallback injector = ((HostCallback) this.generatedComponent());
            FoldersFragment foldersFragment = (FoldersFragment) this;
            injector.onHostReady();
        }
    }

    @Override
    public final void onAttach(Context context) {

        // Base attach first, so ensureInjected wraps a non-null base context.
        super.onAttach(context);

        ensureInjected();
        if(!injected){
            injected = true;
            HostCallback hostCallback = (HostCallback) this.generatedComponent();
            FoldersFragment FoldersFragment = (FoldersFragment) this;
            hostCallback.onHostReady();
        }

    }//end onAttach()

    // get the layout inflater and clone it in context
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // A new wrapper per call. Views inflated with the clone receive a context bound to this
        // fragment.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));

    }//end onGetLayoutInflater()

    // Create the component manager if necessary and return its component
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Runs at most once. The volatile field lets the unlocked outer check see the
                    // finished object.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();

    }//end g()

    // Create the fragment context wrapper once
    public final void ensureInjected() {
        // Set fragment wrapper context and has context state
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }/*end ensureInjected*/
    // Wrap the default ViewModel factory
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Return fragments context wrapper
    @Override
    public final Context getContext() {
        // Null only when there is no base context and hasContext is false.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        } else {
            ensureInjected();
            return this.fragmentContextWrapper;
        }
    }

}//end HiltFolderFragment
