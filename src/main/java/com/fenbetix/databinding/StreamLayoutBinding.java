/*
 * Binds the stream screen layout: inflate builds it from R.layout.stream_layout and passes the
 * root to bind. bind gathers the required views, wraps the three included sub-layouts in their own
 * bindings and keeps everything in final fields. The two ad containers are optional and may stay
 * null, while any other missing view makes bind throw. Callers that already have an inflated root
 * can call bind directly, and getRoot returns that root as a ConstraintLayout.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import ui.binding.SearchBinding;
import ui.binding.SingleLayoutBinding;

/**
 * Holds the views of res/layout/stream_layout.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class StreamLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SearchBinding includeAppBar;
    @NonNull
    public final LinearLayout sideCategories;
    @NonNull
    public final EditText etCategorySearch;
    @NonNull
    public final RecyclerView recyclerViewCategories;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutNoDataBinding includeNoDataLayout;
    @NonNull
    public final SingleLayoutBinding includeProgressBar;
    @Nullable
    public final RelativeLayout rlAds;
    @Nullable
    public final RelativeLayout rlAds2;

    public StreamLayoutBinding(@NonNull ConstraintLayout rootView,
                               @NonNull SearchBinding includeAppBar,
                               @NonNull LinearLayout sideCategories,
                               @NonNull EditText etCategorySearch,
                               @NonNull RecyclerView recyclerViewCategories,
                               @NonNull RecyclerView recyclerView,
                               @NonNull LayoutNoDataBinding includeNoDataLayout,
                               @NonNull SingleLayoutBinding includeProgressBar,
                               @Nullable RelativeLayout rlAds,
                               @Nullable RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.sideCategories = sideCategories;
        this.etCategorySearch = etCategorySearch;
        this.recyclerViewCategories = recyclerViewCategories;
        this.recyclerView = recyclerView;
        this.includeNoDataLayout = includeNoDataLayout;
        this.includeProgressBar = includeProgressBar;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the root gets no layout params from a
        // container and is attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the
        // layout's own root rather than parent, and the root is added by hand afterwards; the
        // parent still supplies layout params. With attachToParent true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.stream_layout, parent, false);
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
    public static StreamLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each included layout is found by the id given on its include tag, then handed to the
            // included binding's own bind. The returned object exposes those views through
            // includeAppBar, includeNoDataLayout and includeProgressBar.
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            SearchBinding includeAppBar = SearchBinding.bind(includeAppBarView);
            id = R.id.sideCategories;
            LinearLayout sideCategories = ViewBindings.findChildViewById(rootView, id);
            if (sideCategories == null) {
                break missingId;
            }
            id = R.id.etCategorySearch;
            EditText etCategorySearch = ViewBindings.findChildViewById(rootView, id);
            if (etCategorySearch == null) {
                break missingId;
            }
            id = R.id.recyclerViewCategories;
            RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCategories == null) {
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
            LayoutNoDataBinding includeNoDataLayout = LayoutNoDataBinding.bind(includeNoDataLayoutView);
            id = R.id.includeProgressBar;
            View includeProgressBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeProgressBarView == null) {
                break missingId;
            }
            SingleLayoutBinding includeProgressBar = SingleLayoutBinding.bind(includeProgressBarView);
            // The ad containers are looked up without assigning id, so their absence never reaches
            // the throw below. Each field is simply null when the layout has no such view, and
            // users must null-check them.
            RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, R.id.rlAds);
            RelativeLayout rlAds2 = ViewBindings.findChildViewById(rootView, R.id.rlAds2);
            // The cast requires the layout's top view to be a ConstraintLayout; any other type
            // throws ClassCastException.
            return new StreamLayoutBinding((ConstraintLayout) rootView, includeAppBar, sideCategories, etCategorySearch, recyclerViewCategories, recyclerView, includeNoDataLayout, includeProgressBar, rlAds, rlAds2);
        }
        // Reached only through a break, when id holds the first required id that was not found.
        // getResourceName turns it into its package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
