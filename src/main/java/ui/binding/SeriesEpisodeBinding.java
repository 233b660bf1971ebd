/*
 * Inflates or binds activity_series_episode into one object. inflate builds the tree and passes it
 * to bind, which finds the search bar, the list, the empty-state block, the progress block and
 * both ad layouts, in that order. It binds each included block through its own binding class and
 * builds the object only when none is missing. The root must be a ConstraintLayout, because bind
 * casts it to one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/activity_series_episode.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class SeriesEpisodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Looked up under the id includeAppBar, not searchBar, so when it is missing the error names
     * includeAppBar.
     */
    @NonNull
    public final SearchBinding searchBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Looked up under includeNoDataLayout and bound with EmptyStateBinding.
     */
    @NonNull
    public final EmptyStateBinding noDataLayout;
    /**
     * Looked up under includeProgressBar and bound with LayoutPairBinding.
     */
    @NonNull
    public final LayoutPairBinding progressLayout;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    /**
     * rlAds and rlAds2 share a type, so passing them swapped compiles without complaint.
     */
    public SeriesEpisodeBinding(@NonNull ConstraintLayout rootView,
                                @NonNull SearchBinding searchBar,
                                @NonNull RecyclerView recyclerView,
                                @NonNull EmptyStateBinding noDataLayout,
                                @NonNull LayoutPairBinding progressLayout,
                                @NonNull RelativeLayout rlAds,
                                @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.recyclerView = recyclerView;
        this.noDataLayout = noDataLayout;
        this.progressLayout = progressLayout;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeriesEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching while still letting parent shape the root's
        // layout params; the attach follows by hand.
        View root = inflater.inflate(R.layout.activity_series_episode, parent, false);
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
    public static SeriesEpisodeBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; a break leaves it as the id of the first missing
        // view, which the message then names.
        int id;
        missingId: {
            id = R.id.includeAppBar;
            View searchBarView = ViewBindings.findChildViewById(rootView, id);
            if (searchBarView == null) {
                break missingId;
            }
            // Bound before the remaining checks, so a view missing later still throws after this
            // binding is made.
            SearchBinding searchBar = SearchBinding.bind(searchBarView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.includeNoDataLayout;
            View noDataLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayoutView == null) {
                break missingId;
            }
            EmptyStateBinding noDataLayout = EmptyStateBinding.bind(noDataLayoutView);
            id = R.id.includeProgressBar;
            View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (progressLayoutView == null) {
                break missingId;
            }
            LayoutPairBinding progressLayout = LayoutPairBinding.bind(progressLayoutView);
            id = R.id.rlAds;
            RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            id = R.id.rlAds2;
            RelativeLayout rlAds2 = ViewBindings.findChildViewById(rootView, id);
            if (rlAds2 == null) {
                break missingId;
            }
            // Views are passed in constructor order, which is also the order they were looked up
            // in.
            return new SeriesEpisodeBinding((ConstraintLayout) rootView, searchBar, recyclerView, noDataLayout, progressLayout, rlAds, rlAds2);
        }
        // For a layout without rlAds2, the last lookup, id still holds rlAds2 at this point, and
        // the message ends with its resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
