package app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.cast.e1_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import gd.q_2;

import app.multiuser.ui.ExoPlayerControl;

import y1.a_2;

import bc.b_2;

/**
 * A fragment that can inject dependency
 */
public abstract class HiltBindingFragment<VB extends a_2> extends ExoPlayerControl<VB> implements b_2 {

    /**
     * Created once by ensureInjected and then kept. getContext returns this wrapper in place of
     * the base context.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked check in g() never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Shared by both onAttach overloads, so the injector runs at most once per instance.
     */
    public boolean injected = false;
    public boolean hasContext;


    /**
     * The cast through the raw type is unchecked. It only holds while VB matches the binding that
     * inflater produces.
     */
    public HiltBindingFragment() {
        // binding inflater of AutoPlayDialog, cast to this class's binding type
        super((q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (q_2) AutoPlayDialogInflater.INSTANCE);
    }

    @Override
    public final void onAttach(Activity activity) {
        // mark the base onAttach as called
        J = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // The wrapper is read before ensureInjected can create it. A first attach finds none and
        // passes; a later attach must resolve to the same activity.
        e1_2.a(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if(!injected){
            injected = true;
            // Both casts fail at runtime unless g() returns an AutoPlayDialog_GeneratedInjector
            // and this is an AutoPlayDialog.
            AutoPlayDialog_GeneratedInjector injector = ((AutoPlayDialog_GeneratedInjector) this.g());
            AutoPlayDialog autoPlayDialog = (AutoPlayDialog) this;
            injector.inject();
        }
    }//end onAttach()

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first, so super.getContext() is set when ensureInjected builds the
        // wrapper from it.
        super.onAttach(context);
        ensureInjected();
        if(!injected){
            injected = true;
            AutoPlayDialog_GeneratedInjector injector = ((AutoPlayDialog_GeneratedInjector) this.g());
            AutoPlayDialog autoPlayDialog = (AutoPlayDialog) this;
            injector.inject();
        }

    }//end onAttach()

    // get the layout inflater and clone it in context
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call. Views inflated with the clone get a context bound to
        // this fragment.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object g() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Only one manager is ever created, even when threads race past the outer
                    // check.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }

        }
        return this.componentManager.generatedComponent();
    }//end g()

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return yb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only while there is no base context and hasContext is false. Once hasContext is
        // true, the wrapper is still returned after the base context becomes null.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        } else {
            ensureInjected();
            return this.fragmentContextWrapper;
        }
    }

    public final void ensureInjected() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.hasContext = wb.a_2.a(super.getContext());
        }
    }/*end ensureInjected*/

}//end HiltBindingFragment
