/*
 * Deferred task that pushes the captured text into the category adapter's filter. It does nothing
 * while the adapter is null or the category list is null or empty, so filtering waits until
 * categories exist.
 */
package app.multiuser.ui;

import app.adapters.CategoryAdapter;

public final class FilterTextRunnable implements Runnable {
    public final StreamFragment fragment;
    public final CharSequence text;

    public FilterTextRunnable(StreamFragment fragment, CharSequence text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        StreamFragment fragment = this.fragment;
        CharSequence text = this.text;
        CategoryAdapter adapter = fragment.getCategoryAdapter();
        if (adapter != null && !(fragment.getCategories() == null || fragment.getCategories().isEmpty())) {
            adapter.getFilter().filter(text.toString());
        }
    }

}
