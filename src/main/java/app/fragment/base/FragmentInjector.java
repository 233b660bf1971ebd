/*
 * Injection entry that the live category dialog's component is cast to.
 */
package app.fragment.base;

public
interface FragmentInjector {
    void inject(LiveCategoryDialogFragment fragment);
}
