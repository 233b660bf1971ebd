/*
 * Inflates or binds the fragment_cat layout and keeps typed references to its views: a search bar
 * with a text field and cancel icon, a swipe-refresh list, included no-data and progress layouts,
 * and two optional ad containers. inflate builds the view tree and hands it to bind. bind resolves
 * each id under the root, wraps the two included layouts in their own bindings and fails on the
 * first missing required id. The constructor runs only after all of these checks pass, so every
 * required view that bind looks up is non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import com.fenbetix.databinding.LayoutNoDataBinding;
import com.fenbetix.databinding.LayoutProgressBinding;

/**
 * Holds the views of res/layout/fragment_cat.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class FragmentCatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout searchAppbar;
    @NonNull
    public final EditText etSearchText;
    @NonNull
    public final ImageView ivCancelSearch;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutNoDataBinding includeNoDataLayout;
    @NonNull
    public final LayoutProgressBinding includeProgressBar;
    /**
     * Null when the layout has no view with this id, because bind looks it up without a check;
     * callers must test it before use, and the same holds for rlAds2.
     */
    @Nullable
    public final RelativeLayout rlAds;
    @Nullable
    public final RelativeLayout rlAds2;
    /**
     * searchField and clearButton are found by the ids of etSearchText and ivCancelSearch, so each
     * is the same view as that field.
     */
    @NonNull
    public final EditText searchField;
    @NonNull
    public final ImageView clearButton;

    public FragmentCatBinding(@NonNull ConstraintLayout rootView,
                              @NonNull LinearLayout searchAppbar,
                              @NonNull EditText etSearchText,
                              @NonNull ImageView ivCancelSearch,
                              @NonNull SwipeRefreshLayout swipeRefreshLayout,
                              @NonNull RecyclerView recyclerView,
                              @NonNull LayoutNoDataBinding includeNoDataLayout,
                              @NonNull LayoutProgressBinding includeProgressBar,
                              @Nullable RelativeLayout rlAds,
                              @Nullable RelativeLayout rlAds2,
                              @NonNull EditText searchField,
                              @NonNull ImageView clearButton) {
        this.rootView = rootView;
        this.searchAppbar = searchAppbar;
        this.etSearchText = etSearchText;
        this.ivCancelSearch = ivCancelSearch;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.includeNoDataLayout = includeNoDataLayout;
        this.includeProgressBar = includeProgressBar;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
        this.searchField = searchField;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCatBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach, so no parent supplies layout
        // params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the root view itself comes back
        // rather than the parent and is then added by hand below; a non-null parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.fragment_cat, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind then checks every required view; a layout missing one throws here, after the root
        // may already have been added to parent.
        return bind(root);
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static FragmentCatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.searchAppbar;
            LinearLayout searchAppbar = ViewBindings.findChildViewById(rootView, id);
            if (searchAppbar == null) {
                break missingId;
            }
            id = R.id.etSearchText;
            EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
            if (etSearchText == null) {
                break missingId;
            }
            id = R.id.ivCancelSearch;
            ImageView ivCancelSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelSearch == null) {
                break missingId;
            }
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
            id = R.id.includeNoDataLayout;
            View includeNoDataLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (includeNoDataLayoutView == null) {
                break missingId;
            }
            // The included root is handed to its own binding's bind; only the include's root id is
            // checked at this level.
            LayoutNoDataBinding includeNoDataLayout = LayoutNoDataBinding.bind(includeNoDataLayoutView);
            id = R.id.includeProgressBar;
            View includeProgressBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeProgressBarView == null) {
                break missingId;
            }
            LayoutProgressBinding includeProgressBar = LayoutProgressBinding.bind(includeProgressBarView);
            // Neither lookup assigns id or checks for null, so a missing ad container leaves its
            // field null instead of failing bind.
            RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, R.id.rlAds);
            RelativeLayout rlAds2 = ViewBindings.findChildViewById(rootView, R.id.rlAds2);
            // Repeats the etSearchText lookup, so it cannot fail once that one has succeeded.
            id = R.id.etSearchText;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }
            id = R.id.ivCancelSearch;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, which throws ClassCastException if the
            // layout's top view is of another type.
            return new FragmentCatBinding((ConstraintLayout) rootView, searchAppbar, etSearchText, ivCancelSearch, swipeRefreshLayout, recyclerView, includeNoDataLayout, includeProgressBar, rlAds, rlAds2, searchField, clearButton);
        }
        // Example: a layout without swipeRefreshLayout passes the first three lookups and breaks
        // with id set to R.id.swipeRefreshLayout, so the exception names that id's resource.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
