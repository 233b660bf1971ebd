/*
 * Gives typed access to the activity_other_app layout: an app bar include wrapped by
 * LayoutAppBarBinding, three TextViews and two RelativeLayouts. The TextViews are named
 * tvInstallXtreamPlayer, tvInstallMediaPlayer and tvInstallDiary. The inflate overloads build the
 * tree and pass its root to bind. bind resolves six ids in order and returns a holder over them,
 * and getRoot returns that same root.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/activity_other_app.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityOtherAppBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Uses LayoutAppBarBinding, unlike the detail layout's LayoutSearchAppBarBinding, though both
     * are found under the same id includeAppBar.
     */
    @NonNull
    public final LayoutAppBarBinding includeAppBar;
    @NonNull
    public final TextView tvInstallXtreamPlayer;
    @NonNull
    public final TextView tvInstallMediaPlayer;
    @NonNull
    public final TextView tvInstallDiary;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    /**
     * Three TextView parameters in a row share a type, so their order must match bind's call; a
     * swap compiles but mislabels the views.
     */
    public ActivityOtherAppBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LayoutAppBarBinding includeAppBar,
                                   @NonNull TextView tvInstallXtreamPlayer,
                                   @NonNull TextView tvInstallMediaPlayer,
                                   @NonNull TextView tvInstallDiary,
                                   @NonNull RelativeLayout rlAds,
                                   @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.tvInstallXtreamPlayer = tvInstallXtreamPlayer;
        this.tvInstallMediaPlayer = tvInstallMediaPlayer;
        this.tvInstallDiary = tvInstallDiary;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, producing a detached root with no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout root; attaching, when asked,
        // is done on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_other_app, parent, false);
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
    public static ActivityOtherAppBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            LayoutAppBarBinding includeAppBar = LayoutAppBarBinding.bind(includeAppBarView);
            id = R.id.tvInstallXtreamPlayer;
            // Typed by the variable: a view with this id that is not a TextView causes
            // ClassCastException instead of taking the missing-view path.
            TextView tvInstallXtreamPlayer = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallXtreamPlayer == null) {
                break missingId;
            }
            id = R.id.tvInstallMediaPlayer;
            TextView tvInstallMediaPlayer = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallMediaPlayer == null) {
                break missingId;
            }
            id = R.id.tvInstallDiary;
            TextView tvInstallDiary = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallDiary == null) {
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
            // Runs only once all six ids are found; the cast requires a ConstraintLayout root.
            return new ActivityOtherAppBinding((ConstraintLayout) rootView, includeAppBar, tvInstallXtreamPlayer, tvInstallMediaPlayer, tvInstallDiary, rlAds, rlAds2);
        }
        // The name comes from the root's resources; a missing tvInstallDiary gives a message
        // ending in id/tvInstallDiary.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
