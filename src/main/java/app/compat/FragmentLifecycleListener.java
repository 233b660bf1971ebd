package app.compat;

/**
 * Receives a fragment when it is created and again when destroyed.
 */
public interface FragmentLifecycleListener {
    void onFragmentCreated(androidx.fragment.app.d0_2 fragment);
    void onFragmentDestroyed(androidx.fragment.app.d0_2 fragment);
}
