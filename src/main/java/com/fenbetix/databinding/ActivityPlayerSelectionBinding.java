/*
 * Bundles the player selection screen's layout into one object whose final fields expose the app
 * bar, four spinners, the row that holds the catch-up choice and two ad containers. inflate builds
 * the tree from the layout resource and then defers to bind, which looks up every child by id in
 * declaration order. bind also wraps the included app bar in a LayoutAppBarBinding. The
 * constructor is reached only after all lookups succeed, so a missing view stops construction with
 * the first failing id.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/activity_player_selection.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityPlayerSelectionBinding implements ViewBinding {
    /**
     * The top view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Built by LayoutAppBarBinding.bind from the included view, so its checks run as part of this
     * binding's bind.
     */
    @NonNull
    public final LayoutAppBarBinding includeAppBar;
    @NonNull
    public final Spinner spinnerLive;
    @NonNull
    public final Spinner spinnerMovie;
    @NonNull
    public final Spinner spinnerSeries;
    /**
     * Looked up on its own, separately from spinnerCatchUp, so callers can reach the row as a
     * whole apart from the spinner.
     */
    @NonNull
    public final LinearLayout llCatchup;
    @NonNull
    public final Spinner spinnerCatchUp;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    public ActivityPlayerSelectionBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull LayoutAppBarBinding includeAppBar,
                                          @NonNull Spinner spinnerLive,
                                          @NonNull Spinner spinnerMovie,
                                          @NonNull Spinner spinnerSeries,
                                          @NonNull LinearLayout llCatchup,
                                          @NonNull Spinner spinnerCatchUp,
                                          @NonNull RelativeLayout rlAds,
                                          @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.spinnerLive = spinnerLive;
        this.spinnerMovie = spinnerMovie;
        this.spinnerSeries = spinnerSeries;
        this.llCatchup = llCatchup;
        this.spinnerCatchUp = spinnerCatchUp;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching; the caller must add getRoot() to
        // a container or set it as content itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root layout params matching parent but defers
        // insertion to the addView below. That call throws NullPointerException if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.activity_player_selection, parent, false);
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
    public static ActivityPlayerSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Every missing view breaks to the code after this block, and id keeps the last id
        // assigned. For example, if spinnerSeries is absent, the lookups for spinnerLive and
        // spinnerMovie have already passed, id holds R.id.spinnerSeries, and the message names
        // that id.
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // Runs the app bar's own lookups now; a view missing inside the app bar is reported
            // before spinnerLive is even tried.
            LayoutAppBarBinding includeAppBar = LayoutAppBarBinding.bind(includeAppBarView);
            id = R.id.spinnerLive;
            // The local's declared type fixes what findChildViewById returns, so a view with this
            // id that is not a Spinner throws ClassCastException.
            Spinner spinnerLive = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLive == null) {
                break missingId;
            }
            id = R.id.spinnerMovie;
            Spinner spinnerMovie = ViewBindings.findChildViewById(rootView, id);
            if (spinnerMovie == null) {
                break missingId;
            }
            id = R.id.spinnerSeries;
            Spinner spinnerSeries = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSeries == null) {
                break missingId;
            }
            id = R.id.llCatchup;
            LinearLayout llCatchup = ViewBindings.findChildViewById(rootView, id);
            if (llCatchup == null) {
                break missingId;
            }
            // Checked after llCatchup, so if both are missing the message names llCatchup.
            id = R.id.spinnerCatchUp;
            Spinner spinnerCatchUp = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCatchUp == null) {
                break missingId;
            }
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
            // Throws ClassCastException when the root handed to bind is not a ConstraintLayout.
            return new ActivityPlayerSelectionBinding((ConstraintLayout) rootView, includeAppBar, spinnerLive, spinnerMovie, spinnerSeries, llCatchup, spinnerCatchUp, rlAds, rlAds2);
        }
        // Turns the numeric id into its "package:type/entry" name for the message below.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
