/*
 * A plain holder for a RelativeLayout root, the no-data include binding, a LayoutPairBinding for
 * the progress include and a RecyclerView. It inflates nothing, so callers must build these and
 * pass them in constructor order.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final EmptyStateBinding includeNoDataLayout;
    public final LayoutPairBinding includeProgressBar;
    public final RelativeLayout root;
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(RelativeLayout relativeLayout, EmptyStateBinding emptyStateBinding, LayoutPairBinding pairBinding, RecyclerView recyclerView2) {
        this.root = relativeLayout;
        this.includeNoDataLayout = emptyStateBinding;
        this.includeProgressBar = pairBinding;
        this.recyclerView = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
