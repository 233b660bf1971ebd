package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list screen rooted at a ConstraintLayout.
 */
public final class ListScreenBinding implements y1.a_2 {
    public final EmptyStateBinding filterPanel;
    public final SearchBinding toolbar;
    public final LayoutPairBinding sortPanel;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyView;

    /**
     * searchBinding comes before emptyStateBinding here, unlike the field order, and none of the
     * arguments is null-checked.
     */
    public ListScreenBinding(ConstraintLayout constraintLayout, SearchBinding searchBinding, EmptyStateBinding emptyStateBinding, LayoutPairBinding layoutPairBinding, RecyclerView recyclerView2, RelativeLayout relativeLayout) {
        this.root = constraintLayout;
        this.toolbar = searchBinding;
        this.filterPanel = emptyStateBinding;
        this.sortPanel = layoutPairBinding;
        this.recyclerView = recyclerView2;
        this.emptyView = relativeLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
