/*
 * Gives typed access to the activity_new_dashboard layout: an app bar include, seven repeating
 * LinearLayout, ImageView and TextView triples, and a RelativeLayout named rlAds. The inflate
 * overloads build the tree and pass its root to bind. bind checks twenty-three ids in a fixed
 * order: the include, then each triple, then rlAds. It builds the holder only once every one is
 * found. The root layout is exposed twice, through rootView and root, which point at the same
 * object; getRoot returns rootView.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import ui.binding.DashboardBinding;

/**
 * Holds the views of res/layout/activity_new_dashboard.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityNewDashboardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Wrapper from DashboardBinding.bind over the view with id includeAppBar; views inside that
     * include are reached through it.
     */
    @NonNull
    public final DashboardBinding includeAppBar;
    /**
     * Fields are declared as LinearLayout, ImageView, TextView triples; in three of them the names
     * differ in stem: llRadio is followed by supportIcon and supportText, llAccount by profileIcon
     * and profileText, and llSetting by refreshIcon and refreshText. Use them as they stand.
     */
    @NonNull
    public final LinearLayout llLive;
    @NonNull
    public final ImageView liveIcon;
    @NonNull
    public final TextView liveText;
    @NonNull
    public final LinearLayout llMovie;
    @NonNull
    public final ImageView moviesIcon;
    @NonNull
    public final TextView moviesText;
    @NonNull
    public final LinearLayout llSeries;
    @NonNull
    public final ImageView seriesIcon;
    @NonNull
    public final TextView seriesText;
    @NonNull
    public final LinearLayout llCatchup;
    @NonNull
    public final ImageView catchUpIcon;
    @NonNull
    public final TextView catchUpText;
    @NonNull
    public final LinearLayout llRadio;
    @NonNull
    public final ImageView supportIcon;
    @NonNull
    public final TextView supportText;
    @NonNull
    public final LinearLayout llAccount;
    @NonNull
    public final ImageView profileIcon;
    @NonNull
    public final TextView profileText;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final ImageView refreshIcon;
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final RelativeLayout rlAds;
    /**
     * Second reference to the root layout, set from rootView in the constructor rather than passed
     * in, so root and rootView are the same object in every instance.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Arguments are positional and many share a type, so swapping two ImageViews or TextViews
     * compiles but binds the wrong views; bind passes them in field order.
     */
    public ActivityNewDashboardBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull DashboardBinding includeAppBar,
                                       @NonNull LinearLayout llLive,
                                       @NonNull ImageView liveIcon,
                                       @NonNull TextView liveText,
                                       @NonNull LinearLayout llMovie,
                                       @NonNull ImageView moviesIcon,
                                       @NonNull TextView moviesText,
                                       @NonNull LinearLayout llSeries,
                                       @NonNull ImageView seriesIcon,
                                       @NonNull TextView seriesText,
                                       @NonNull LinearLayout llCatchup,
                                       @NonNull ImageView catchUpIcon,
                                       @NonNull TextView catchUpText,
                                       @NonNull LinearLayout llRadio,
                                       @NonNull ImageView supportIcon,
                                       @NonNull TextView supportText,
                                       @NonNull LinearLayout llAccount,
                                       @NonNull ImageView profileIcon,
                                       @NonNull TextView profileText,
                                       @NonNull LinearLayout llSetting,
                                       @NonNull ImageView refreshIcon,
                                       @NonNull TextView refreshText,
                                       @NonNull RelativeLayout rlAds) {
        // Stores each argument without checking it; only bind guarantees every one was found.
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.llLive = llLive;
        this.liveIcon = liveIcon;
        this.liveText = liveText;
        this.llMovie = llMovie;
        this.moviesIcon = moviesIcon;
        this.moviesText = moviesText;
        this.llSeries = llSeries;
        this.seriesIcon = seriesIcon;
        this.seriesText = seriesText;
        this.llCatchup = llCatchup;
        this.catchUpIcon = catchUpIcon;
        this.catchUpText = catchUpText;
        this.llRadio = llRadio;
        this.supportIcon = supportIcon;
        this.supportText = supportText;
        this.llAccount = llAccount;
        this.profileIcon = profileIcon;
        this.profileText = profileText;
        this.llSetting = llSetting;
        this.refreshIcon = refreshIcon;
        this.refreshText = refreshText;
        this.rlAds = rlAds;
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the dashboard root is created
        // free-standing, with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, which keeps the returned view the layout root that bind
        // expects rather than parent.
        View root = inflater.inflate(R.layout.activity_new_dashboard, parent, false);
        if (attachToParent) {
            // Manual attach after inflation; a true flag needs a non-null parent or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static ActivityNewDashboardBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the message after a break can name the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // DashboardBinding.bind runs before any triple is checked, so anything it throws
            // surfaces ahead of a missing tile view.
            DashboardBinding includeAppBar = DashboardBinding.bind(includeAppBarView);
            id = R.id.llLive;
            LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
            if (llLive == null) {
                break missingId;
            }
            id = R.id.liveIcon;
            // The generic lookup is typed by this variable; a view with id liveIcon that is not an
            // ImageView fails with ClassCastException here rather than at the null check.
            ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIcon == null) {
                break missingId;
            }
            id = R.id.liveText;
            TextView liveText = ViewBindings.findChildViewById(rootView, id);
            if (liveText == null) {
                break missingId;
            }
            id = R.id.llMovie;
            LinearLayout llMovie = ViewBindings.findChildViewById(rootView, id);
            if (llMovie == null) {
                break missingId;
            }
            id = R.id.moviesIcon;
            ImageView moviesIcon = ViewBindings.findChildViewById(rootView, id);
            if (moviesIcon == null) {
                break missingId;
            }
            id = R.id.moviesText;
            TextView moviesText = ViewBindings.findChildViewById(rootView, id);
            if (moviesText == null) {
                break missingId;
            }
            id = R.id.llSeries;
            LinearLayout llSeries = ViewBindings.findChildViewById(rootView, id);
            if (llSeries == null) {
                break missingId;
            }
            id = R.id.seriesIcon;
            ImageView seriesIcon = ViewBindings.findChildViewById(rootView, id);
            if (seriesIcon == null) {
                break missingId;
            }
            id = R.id.seriesText;
            TextView seriesText = ViewBindings.findChildViewById(rootView, id);
            if (seriesText == null) {
                break missingId;
            }
            id = R.id.llCatchup;
            LinearLayout llCatchup = ViewBindings.findChildViewById(rootView, id);
            if (llCatchup == null) {
                break missingId;
            }
            id = R.id.catchUpIcon;
            ImageView catchUpIcon = ViewBindings.findChildViewById(rootView, id);
            if (catchUpIcon == null) {
                break missingId;
            }
            id = R.id.catchUpText;
            TextView catchUpText = ViewBindings.findChildViewById(rootView, id);
            if (catchUpText == null) {
                break missingId;
            }
            // Each view is looked up under rootView on its own by id, not by position, so the
            // container, icon and text need not be nested in one another.
            id = R.id.llRadio;
            LinearLayout llRadio = ViewBindings.findChildViewById(rootView, id);
            if (llRadio == null) {
                break missingId;
            }
            id = R.id.supportIcon;
            ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
            if (supportIcon == null) {
                break missingId;
            }
            id = R.id.supportText;
            TextView supportText = ViewBindings.findChildViewById(rootView, id);
            if (supportText == null) {
                break missingId;
            }
            id = R.id.llAccount;
            LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }
            id = R.id.profileIcon;
            ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) {
                break missingId;
            }
            id = R.id.profileText;
            TextView profileText = ViewBindings.findChildViewById(rootView, id);
            if (profileText == null) {
                break missingId;
            }
            id = R.id.llSetting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }
            id = R.id.refreshIcon;
            ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }
            id = R.id.refreshText;
            TextView refreshText = ViewBindings.findChildViewById(rootView, id);
            if (refreshText == null) {
                break missingId;
            }
            // Last lookup; reaching the return below means all twenty-three ids were found.
            id = R.id.rlAds;
            RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            // Argument order must match the constructor's; the cast requires the bound view to be
            // a ConstraintLayout, since rootView and root are both typed that way.
            return new ActivityNewDashboardBinding((ConstraintLayout) rootView, includeAppBar, llLive, liveIcon, liveText, llMovie, moviesIcon, moviesText, llSeries, seriesIcon, seriesText, llCatchup, catchUpIcon, catchUpText, llRadio, supportIcon, supportText, llAccount, profileIcon, profileText, llSetting, refreshIcon, refreshText, rlAds);
        }
        // Reached only through a break; if llSeries and rlAds are both missing, id still holds
        // llSeries, and the message ends in id/llSeries.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
