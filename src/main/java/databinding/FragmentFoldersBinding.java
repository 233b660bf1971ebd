/*
 * Collects the folder list fragment's views: a search app bar, a swipe-to-refresh container, the
 * list, and two included blocks wrapped as their own bindings. Callers either use inflate, which
 * passes the fresh root to bind, or call bind on an existing root. bind looks children up in a
 * fixed order and either builds the holder or throws for the first missing id. Nothing changes
 * after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import ui.binding.EmptyStateBinding;
import ui.binding.SearchAppBarBinding;
import ui.binding.SingleLayoutBinding;

/**
 * Holds the views of res/layout/fragment_folders.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class FragmentFoldersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SearchAppBarBinding searchAppBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EmptyStateBinding emptyState;
    @NonNull
    public final SingleLayoutBinding singleLayout;

    /**
     * Filled in the order bind passes; each parameter has a distinct type, so a mismatched order
     * would not compile.
     */
    public FragmentFoldersBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull SearchAppBarBinding searchAppBar,
                                  @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull EmptyStateBinding emptyState,
                                  @NonNull SingleLayoutBinding singleLayout) {
        this.rootView = rootView;
        this.searchAppBar = searchAppBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.singleLayout = singleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here regardless of the flag, so the parent only supplies layout
        // params; a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_folders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static FragmentFoldersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The search bar is found under the id includeAppBar, not an id named after the field;
            // renaming that id in the layout breaks this lookup, and the error would name
            // includeAppBar.
            id = R.id.includeAppBar;
            View searchAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (searchAppBarView == null) {
                break missingId;
            }
            SearchAppBarBinding searchAppBar = SearchAppBarBinding.bind(searchAppBarView);
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Likewise, the empty-state block is found under includeNoDataLayout and the single
            // layout under includeProgressBar.
            id = R.id.includeNoDataLayout;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            id = R.id.includeProgressBar;
            View singleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (singleLayoutView == null) {
                break missingId;
            }
            SingleLayoutBinding singleLayout = SingleLayoutBinding.bind(singleLayoutView);
            // Reached only when all five lookups succeed; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new FragmentFoldersBinding((ConstraintLayout) rootView, searchAppBar, swipeRefreshLayout, recyclerView, emptyState, singleLayout);
        }
        // id holds the last id tried, for example R.id.swipeRefreshLayout when that view is
        // missing, which gives a message ending in a name like package:id/swipeRefreshLayout.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
