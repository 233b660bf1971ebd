/*
 * Bundles the parental control screen's layout into one object whose final fields give direct
 * access to its app bar, tab strip, pager and two ad containers. A caller either inflates, which
 * builds the view tree from the layout resource and passes it to bind, or calls bind on a tree it
 * already has. bind resolves the children by id in a fixed order and wraps the included app bar in
 * its own LayoutAppBarBinding. Only after every lookup succeeds does it call the constructor, so
 * an instance made by bind holds no null view.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.fenbetix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of res/layout/activity_parental_control.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityParentalControlBinding implements ViewBinding {
    /**
     * The top view of the tree and the object getRoot returns; bind fills it by casting the view
     * it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A nested binding built from the included view rather than the view itself, so the app bar's
     * own views are reached through this field.
     */
    @NonNull
    public final LayoutAppBarBinding includeAppBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    public ActivityParentalControlBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull LayoutAppBarBinding includeAppBar,
                                          @NonNull TabLayout tabLayout,
                                          @NonNull ViewPager viewPager,
                                          @NonNull RelativeLayout rlAds,
                                          @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container until some caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that suit parent while
        // leaving the insertion to the step below. If attachToParent is true and parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_parental_control, parent, false);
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
    public static ActivityParentalControlBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // tried, and the code after the block reports it. For example, with no tabLayout in the
        // tree, id equals R.id.tabLayout when the break happens.
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // The nested bind runs at this point and throws for its own missing views before any
            // later lookup here is tried.
            LayoutAppBarBinding includeAppBar = LayoutAppBarBinding.bind(includeAppBarView);
            id = R.id.tabLayout;
            // findChildViewById is generic and takes its type from this local, so a view with this
            // id but another class throws ClassCastException here.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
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
            // Throws ClassCastException if the view passed in is not a ConstraintLayout.
            return new ActivityParentalControlBinding((ConstraintLayout) rootView, includeAppBar, tabLayout, viewPager, rlAds, rlAds2);
        }
        // Gives the full "package:type/entry" name of the id that failed.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
