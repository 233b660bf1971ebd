/*
 * Bundles a search-capable app bar into one object whose fields reach its containers, title,
 * action images and search text field. bind resolves each field by id in declaration order,
 * casting each result to the field's type. Only after all fourteen child lookups succeed does it
 * build the instance with the root, which is why the constructor takes fifteen views. There is no
 * inflate, so the tree must already exist, and a missing child throws NullPointerException naming
 * its id.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/layout_search_app_bar.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class LayoutSearchAppBarBinding implements ViewBinding {
    /**
     * The top view handed to bind, cast to LinearLayout, and the value getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Found by R.id.rlSearchAppbar, so a failure message names that id rather than this field.
     */
    @NonNull
    public final RelativeLayout searchAppBar;
    /**
     * Found by R.id.appbarview; the name in an error message therefore differs from the field's
     * name.
     */
    @NonNull
    public final RelativeLayout appBarLayout;
    /**
     * A LinearLayout found by id inside the root.
     */
    @NonNull
    public final LinearLayout appBarOptionView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivListView;
    @NonNull
    public final ImageView ivGridView;
    @NonNull
    public final ImageView ivSort;
    @NonNull
    public final ImageView ivSearchBack;
    @NonNull
    public final ImageView ivSearchCancel;
    @NonNull
    public final EditText editTextSearch;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final TextView titleText;

    /**
     * Every argument becomes the field of the same name unchanged; bind is the only place shown
     * that checks them.
     */
    public LayoutSearchAppBarBinding(@NonNull LinearLayout rootView,
                                     @NonNull RelativeLayout searchAppBar,
                                     @NonNull RelativeLayout appBarLayout,
                                     @NonNull LinearLayout appBarOptionView,
                                     @NonNull ImageView ivBack,
                                     @NonNull TextView tvTitle,
                                     @NonNull ImageView ivSearch,
                                     @NonNull ImageView ivListView,
                                     @NonNull ImageView ivGridView,
                                     @NonNull ImageView ivSort,
                                     @NonNull ImageView ivSearchBack,
                                     @NonNull ImageView ivSearchCancel,
                                     @NonNull EditText editTextSearch,
                                     @NonNull EditText searchEditText,
                                     @NonNull TextView titleText) {
        this.rootView = rootView;
        this.searchAppBar = searchAppBar;
        this.appBarLayout = appBarLayout;
        this.appBarOptionView = appBarOptionView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivSearch = ivSearch;
        this.ivListView = ivListView;
        this.ivGridView = ivGridView;
        this.ivSort = ivSort;
        this.ivSearchBack = ivSearchBack;
        this.ivSearchCancel = ivSearchCancel;
        this.editTextSearch = editTextSearch;
        this.searchEditText = searchEditText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static LayoutSearchAppBarBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the id just
        // tried, and the code after the block turns it into the message. For example, if ivSort is
        // missing, the nine lookups before it have passed, id equals R.id.ivSort, and the
        // exception names that id.
        missingId: {
            id = R.id.rlSearchAppbar;
            // The first lookup, so if the whole bar is absent the message names
            // R.id.rlSearchAppbar.
            RelativeLayout searchAppBar = ViewBindings.findChildViewById(rootView, id);
            if (searchAppBar == null) {
                break missingId;
            }
            id = R.id.appbarview;
            // The id differs from the field name, so a search of the layout must use appbarview.
            RelativeLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.appBarOptionView;
            LinearLayout appBarOptionView = ViewBindings.findChildViewById(rootView, id);
            if (appBarOptionView == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.ivSearch;
            // The generic lookup returns the type of this local; a view with this id but a
            // different class throws ClassCastException here instead of reaching the null check.
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }
            id = R.id.ivListView;
            ImageView ivListView = ViewBindings.findChildViewById(rootView, id);
            if (ivListView == null) {
                break missingId;
            }
            id = R.id.ivGridView;
            ImageView ivGridView = ViewBindings.findChildViewById(rootView, id);
            if (ivGridView == null) {
                break missingId;
            }
            id = R.id.ivSort;
            ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }
            id = R.id.ivSearchBack;
            ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchBack == null) {
                break missingId;
            }
            id = R.id.ivSearchCancel;
            ImageView ivSearchCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchCancel == null) {
                break missingId;
            }
            id = R.id.editTextSearch;
            // The search text field is among the last lookups, so a missing search field is
            // reported only after every image above it has been found.
            EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch == null) {
                break missingId;
            }
            id = R.id.editTextSearch;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a LinearLayout, after all the lookups
            // have passed.
            return new LayoutSearchAppBarBinding((LinearLayout) rootView, searchAppBar, appBarLayout, appBarOptionView, ivBack, tvTitle, ivSearch, ivListView, ivGridView, ivSort, ivSearchBack, ivSearchCancel, editTextSearch, searchEditText, titleText);
        }
        // Turns the failing id into its "package:type/entry" name for the message below.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
