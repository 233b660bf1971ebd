/*
 * Gives typed access to the activity_multi_user layout: an app bar include, a list and three
 * LinearLayouts named emptyView, addUserView and restoreBackupView. Either inflate overload
 * creates the tree and ends in bind. bind looks up the five ids in order, wraps the app bar with
 * AddEventBinding and returns a holder over those views. getRoot hands back the same root.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import ui.binding.AddEventBinding;

/**
 * Holds the views of res/layout/activity_multi_user.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityMultiUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Built by AddEventBinding.bind from the view with id includeAppBar; the same wrapper class
     * backs the app bar of the new settings layout.
     */
    @NonNull
    public final AddEventBinding includeAppBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * emptyView, addUserView and restoreBackupView are plain LinearLayouts; this class only holds
     * them and sets no visibility or listeners.
     */
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final LinearLayout addUserView;
    @NonNull
    public final LinearLayout restoreBackupView;

    public ActivityMultiUserBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AddEventBinding includeAppBar,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull LinearLayout emptyView,
                                    @NonNull LinearLayout addUserView,
                                    @NonNull LinearLayout restoreBackupView) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.addUserView = addUserView;
        this.restoreBackupView = restoreBackupView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultiUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is created detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflated root as the return value; the parent, when given, only supplies
        // layout params at this step.
        View root = inflater.inflate(R.layout.activity_multi_user, parent, false);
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
    public static ActivityMultiUserBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the break leaves it on the first missing view;
        // with emptyView and restoreBackupView both absent, emptyView is reported.
        int id;
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // Any exception from AddEventBinding.bind propagates from here, before recyclerView is
            // looked up.
            AddEventBinding includeAppBar = AddEventBinding.bind(includeAppBarView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.addUserView;
            LinearLayout addUserView = ViewBindings.findChildViewById(rootView, id);
            if (addUserView == null) {
                break missingId;
            }
            id = R.id.restoreBackupView;
            LinearLayout restoreBackupView = ViewBindings.findChildViewById(rootView, id);
            if (restoreBackupView == null) {
                break missingId;
            }
            return new ActivityMultiUserBinding((ConstraintLayout) rootView, includeAppBar, recyclerView, emptyView, addUserView, restoreBackupView);
        }
        // Only reached through a break; getResourceName gives the package:type/name form, so the
        // message ends in id/addUserView when that panel is missing.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
