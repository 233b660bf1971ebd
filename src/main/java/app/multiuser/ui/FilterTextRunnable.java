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
        hd.l.f(fragment, "this$0");
        hd.l.f(text, "$s");
        CategoryAdapter adapter = fragment.categoryAdapter;
        // Filtering is skipped when there is no adapter or the category list is null or empty.
        if (adapter != null && !(fragment.categories == null || fragment.categories.isEmpty())) {
            // A new filter is built on each run, bound to the current adapter.
            new CategoryAdapter.CategoryFilter(adapter).filter(text.toString());
        }
    }

}
