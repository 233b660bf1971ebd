/*
 * Gives callers typed access to the activity_detail layout: a search app bar, a list, an
 * empty-state panel, a progress include and a RelativeLayout named rlAds. Both inflate overloads
 * build the tree, and the two-argument one hands its root to bind. bind resolves the ids in a
 * fixed order and passes the three included layouts to their own binding classes. Each call yields
 * a new holder over exactly the views it found, and getRoot returns the root that bind was given.
 */
package com.fenbetix.databinding;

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
import ui.binding.EmptyStateBinding;
import ui.binding.SingleLayoutBinding;

/**
 * Holds the views of res/layout/activity_detail.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Built by LayoutSearchAppBarBinding.bind on the view with id includeAppBar, so the app bar's
     * inner views are reached through this wrapper.
     */
    @NonNull
    public final LayoutSearchAppBarBinding includeAppBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EmptyStateBinding includeNoDataLayout;
    @NonNull
    public final SingleLayoutBinding includeProgressBar;
    @NonNull
    public final RelativeLayout rlAds;

    /**
     * Stores the arguments without checking them; bind is the path that makes sure each one was
     * actually found in the tree.
     */
    public ActivityDetailBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull LayoutSearchAppBarBinding includeAppBar,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull EmptyStateBinding includeNoDataLayout,
                                 @NonNull SingleLayoutBinding includeProgressBar,
                                 @NonNull RelativeLayout rlAds) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.recyclerView = recyclerView;
        this.includeNoDataLayout = includeNoDataLayout;
        this.includeProgressBar = includeProgressBar;
        this.rlAds = rlAds;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root instead
        // of parent, while parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_detail, parent, false);
        if (attachToParent) {
            // Attaching happens by hand afterwards; a true flag with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static ActivityDetailBinding bind(@NonNull View rootView) {
        // Records the id being tried, so when a lookup fails and the block is left, id still names
        // that view for the message.
        int id;
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // Binding the include at once means any exception from LayoutSearchAppBarBinding.bind
            // propagates before recyclerView or later ids are checked.
            LayoutSearchAppBarBinding includeAppBar = LayoutSearchAppBarBinding.bind(includeAppBarView);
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
            EmptyStateBinding includeNoDataLayout = EmptyStateBinding.bind(includeNoDataLayoutView);
            id = R.id.includeProgressBar;
            View includeProgressBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeProgressBarView == null) {
                break missingId;
            }
            SingleLayoutBinding includeProgressBar = SingleLayoutBinding.bind(includeProgressBarView);
            id = R.id.rlAds;
            RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            // Throws ClassCastException if the view given to bind is not a ConstraintLayout, for
            // instance a child rather than the layout root.
            return new ActivityDetailBinding((ConstraintLayout) rootView, includeAppBar, recyclerView, includeNoDataLayout, includeProgressBar, rlAds);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
