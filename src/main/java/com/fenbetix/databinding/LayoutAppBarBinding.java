/*
 * Bundles the app bar layout into one object with a back image, a title, add and settings images,
 * and a field named ivBackButton. There is no inflate here, only bind, and other bindings in this
 * package call it on the view they find under includeAppBar. bind looks up each child by id in
 * order and builds the instance only when every lookup returns a view.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/layout_app_bar.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class LayoutAppBarBinding implements ViewBinding {
    /**
     * The RelativeLayout handed to bind, as cast there, and what getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivSettings;
    @NonNull
    public final ImageView ivBackButton;

    public LayoutAppBarBinding(@NonNull RelativeLayout rootView,
                               @NonNull ImageView ivBack,
                               @NonNull TextView tvTitle,
                               @NonNull ImageView ivAdd,
                               @NonNull ImageView ivSettings,
                               @NonNull ImageView ivBackButton) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivAdd = ivAdd;
        this.ivSettings = ivSettings;
        this.ivBackButton = ivBackButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static LayoutAppBarBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out of the block with id holding the id just tried, and the
        // throw after the block reports that name. If ivAdd is absent, for example, ivBack and
        // tvTitle were found and the message names R.id.ivAdd.
        int id;
        missingId: {
            id = R.id.ivBack;
            // The generic lookup takes ImageView from this local's type; a view with this id but a
            // different class throws ClassCastException.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }
            id = R.id.ivSettings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }
            // Throws ClassCastException when the included view is not a RelativeLayout.
            return new LayoutAppBarBinding((RelativeLayout) rootView, ivBack, tvTitle, ivAdd, ivSettings, ivBackButton);
        }
        // The message carries the "package:type/entry" name of the failing id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
