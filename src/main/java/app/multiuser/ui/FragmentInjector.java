/*
 * StreamFragmentBase casts its Hilt component to this, passing the fragment.
 */
package app.multiuser.ui;

public interface FragmentInjector {
    public void injectFragment(StreamFragment fragment);
}
