/*
 * Turns activity_about into typed view references in three steps: inflate builds the view tree
 * without attaching it, adds it to the given parent only on request, and hands it to bind. bind
 * finds each child by id in a fixed order and wraps the included app bar in its own
 * AddEventBinding. Only when all eight children are found does it build the instance, whose only
 * state is the final fields the constructor fills.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import ui.binding.AddEventBinding;

/**
 * Holds the views of res/layout/activity_about.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A nested binding over the included app bar rather than the raw view, so callers reach the
     * bar's own views through it.
     */
    @NonNull
    public final AddEventBinding includeAppBar;
    @NonNull
    public final TextView tvAppVersion;
    @NonNull
    public final ImageView ivGram;
    @NonNull
    public final ImageView ivSkype;
    @NonNull
    public final ImageView ivTele;
    @NonNull
    public final ImageView ivWhatsApp;
    @NonNull
    public final ImageView ivYoutube;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the references exactly as given, with no checks; only bind makes sure every one was
     * found.
     */
    public ActivityAboutBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AddEventBinding includeAppBar,
                                @NonNull TextView tvAppVersion,
                                @NonNull ImageView ivGram,
                                @NonNull ImageView ivSkype,
                                @NonNull ImageView ivTele,
                                @NonNull ImageView ivWhatsApp,
                                @NonNull ImageView ivYoutube,
                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.tvAppVersion = tvAppVersion;
        this.ivGram = ivGram;
        this.ivSkype = ivSkype;
        this.ivTele = ivTele;
        this.ivWhatsApp = ivWhatsApp;
        this.ivYoutube = ivYoutube;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the tree stays detached and the root's layout_
        // attributes are not applied against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation itself never attaches; with attachToParent set the root is added afterwards,
        // which expects a non-null parent, and bind runs in both cases.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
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
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // tried, so the code after the block knows which view was missing.
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // Only the include's root is looked up here; the views inside it are resolved by
            // AddEventBinding.bind.
            AddEventBinding includeAppBar = AddEventBinding.bind(includeAppBarView);
            id = R.id.tvAppVersion;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }
            id = R.id.ivGram;
            ImageView ivGram = ViewBindings.findChildViewById(rootView, id);
            if (ivGram == null) {
                break missingId;
            }
            id = R.id.ivSkype;
            ImageView ivSkype = ViewBindings.findChildViewById(rootView, id);
            if (ivSkype == null) {
                break missingId;
            }
            id = R.id.ivTele;
            ImageView ivTele = ViewBindings.findChildViewById(rootView, id);
            if (ivTele == null) {
                break missingId;
            }
            id = R.id.ivWhatsApp;
            ImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (ivWhatsApp == null) {
                break missingId;
            }
            id = R.id.ivYoutube;
            ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutube == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded; the cast assumes the layout's root
            // element is a ConstraintLayout.
            return new ActivityAboutBinding((ConstraintLayout) rootView, includeAppBar, tvAppVersion, ivGram, ivSkype, ivTele, ivWhatsApp, ivYoutube, recyclerView);
        }
        // For example, if ivSkype is absent, the checks for includeAppBar, tvAppVersion and ivGram
        // pass, id is left at R.id.ivSkype, and the message carries that view's full resource
        // name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
