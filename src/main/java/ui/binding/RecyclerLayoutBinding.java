package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a RelativeLayout root, a RecyclerView and two nested bindings. The constructor stores its
 * arguments as given, with no null checks.
 */
public final class RecyclerLayoutBinding implements y1.a_2 {
    public final EmptyStateBinding header;
    public final LayoutPairBinding footer;
    public final RelativeLayout root;
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(RelativeLayout relativeLayout, EmptyStateBinding emptyStateBinding, LayoutPairBinding pairBinding, RecyclerView recyclerView2) {
        this.root = relativeLayout;
        this.header = emptyStateBinding;
        this.footer = pairBinding;
        this.recyclerView = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
