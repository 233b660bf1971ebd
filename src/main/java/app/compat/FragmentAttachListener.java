package app.compat;

/**
 * Receives a fragment when it attaches and again when it detaches.
 */
public interface FragmentAttachListener {
    void onFragmentAttached(androidx.fragment.app.c0_2 fragment);
    void onFragmentDetached(androidx.fragment.app.c0_2 fragment);
}
