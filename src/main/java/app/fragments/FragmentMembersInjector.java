package app.fragments;

import app.fragment.base.AutoPlayDialog;

/**
 * AutoPlayDialog's injector; HiltBindingFragment casts the fragment component to it.
 */
public interface FragmentMembersInjector {
    void injectAutoPlayDialog(AutoPlayDialog autoPlayDialog);
}
