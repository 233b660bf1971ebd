/*
 * Callback pair that receives the Fragment on its creation and destruction.
 */
package app.compat;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleListener {
    void onFragmentCreated(Fragment fragment);
    void onFragmentDestroyed(Fragment fragment);
}
