/*
 * Bundles the update-password fragment's layout into one object with a fingerprint-lock checkbox
 * and a nested button-row binding. inflate builds the tree from the layout resource and forwards
 * it to bind. bind looks up the checkbox first, then the included button view, and wraps that view
 * with DialogButtonsBinding.bind before building the instance. A missing view aborts with the name
 * of the id that failed.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import ui.binding.DialogButtonsBinding;

/**
 * Holds the views of res/layout/fragment_update_parental_password_fragment.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class FragmentUpdateParentalPasswordFragmentBinding implements ViewBinding {
    /**
     * The LinearLayout at the top of the tree, as cast by bind, and the value getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CheckBox checkboxFingerPrintLock;
    /**
     * Built by DialogButtonsBinding.bind from the included view, so the button row's views are
     * reached through this field.
     */
    @NonNull
    public final DialogButtonsBinding includeButton;

    public FragmentUpdateParentalPasswordFragmentBinding(@NonNull LinearLayout rootView,
                                                         @NonNull CheckBox checkboxFingerPrintLock,
                                                         @NonNull DialogButtonsBinding includeButton) {
        this.rootView = rootView;
        this.checkboxFingerPrintLock = checkboxFingerPrintLock;
        this.includeButton = includeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdateParentalPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, for callers that place the root
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpdateParentalPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying parent with false gives the root layout params for parent without adding it;
        // addView below does that and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_update_parental_password_fragment, parent, false);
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
    public static FragmentUpdateParentalPasswordFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The checkbox is tried first, so when both views are missing the message names
        // R.id.checkboxFingerPrintLock rather than includeButton.
        missingId: {
            id = R.id.checkboxFingerPrintLock;
            CheckBox checkboxFingerPrintLock = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFingerPrintLock == null) {
                break missingId;
            }
            id = R.id.includeButton;
            View includeButtonView = ViewBindings.findChildViewById(rootView, id);
            if (includeButtonView == null) {
                break missingId;
            }
            // Runs the nested binding's own lookups last, after both ids here have been found.
            DialogButtonsBinding includeButton = DialogButtonsBinding.bind(includeButtonView);
            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentUpdateParentalPasswordFragmentBinding((LinearLayout) rootView, checkboxFingerPrintLock, includeButton);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
