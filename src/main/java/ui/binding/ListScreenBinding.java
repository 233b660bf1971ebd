/*
 * Inflates activity_catch_up and collects its views. The search header and no-data includes are
 * wrapped by their own bind methods, and the progress include is wrapped in a LayoutPairBinding; a
 * RecyclerView and a RelativeLayout are kept as they are. bind() checks the five ids in a fixed
 * order and throws for the first one missing.
 */
package ui.binding;

import com.fenbetix.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
    public final EmptyStateBinding filterPanel;
    public final SearchBinding toolbar;
    public final LayoutPairBinding sortPanel;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyView;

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

    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only by addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_catch_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds activity_catch_up: toolbar is the search header (includeAppBar), filterPanel the no-data
     * include, sortPanel the progress include and emptyView the ad container rlAds.
     */
    public static ListScreenBinding bind(View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so the NullPointerException at the end names the
            // first id that was not found.
            id = R.id.includeAppBar;
            View includeAppBar = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBar == null) {
                break missingId;
            }
            SearchBinding toolbar = SearchBinding.bind(includeAppBar);
            id = R.id.includeNoDataLayout;
            View includeNoDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeNoDataLayout == null) {
                break missingId;
            }
            EmptyStateBinding filterPanel = EmptyStateBinding.bind(includeNoDataLayout);
            id = R.id.includeProgressBar;
            View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (includeProgressBar == null) {
                break missingId;
            }
            // The progress include must be a RelativeLayout, or this cast throws
            // ClassCastException. The same view is then passed as both arguments of
            // LayoutPairBinding.
            RelativeLayout progressLayout = (RelativeLayout) includeProgressBar;
            LayoutPairBinding sortPanel = new LayoutPairBinding(progressLayout, progressLayout);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rlAds;
            RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            // The arguments follow the constructor's order (toolbar, filterPanel, sortPanel,
            // recyclerView, emptyView), and the root must be a ConstraintLayout.
            return new ListScreenBinding((ConstraintLayout) rootView, toolbar, filterPanel, sortPanel, recyclerView, rlAds);
        }
        // Reached only through a break, with id still holding the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
