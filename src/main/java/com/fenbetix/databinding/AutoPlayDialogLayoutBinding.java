/*
 * Bundles the auto-play dialog's layout into one object whose fields give a backdrop image, a
 * title, a container and a FabButton inside it. inflate builds the tree from the layout resource
 * and passes it to bind. bind finds each child by id in the order the fields are declared and
 * builds the binding only once all four are present. Its root is a RelativeLayout, unlike the
 * activity bindings in this package, which use a ConstraintLayout.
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
import ui.binding.widget.FabButton;

/**
 * Holds the views of res/layout/auto_play_dialog_layout.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class AutoPlayDialogLayoutBinding implements ViewBinding {
    /**
     * The RelativeLayout at the top of the tree and the value getRoot returns; it is a separate
     * object from fabParentView.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBackdrop;
    @NonNull
    public final TextView tvTitle;
    /**
     * A second RelativeLayout found by id under the root, apart from the root itself.
     */
    @NonNull
    public final RelativeLayout fabParentView;
    @NonNull
    public final FabButton fabButton;

    public AutoPlayDialogLayoutBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ImageView ivBackdrop,
                                       @NonNull TextView tvTitle,
                                       @NonNull RelativeLayout fabParentView,
                                       @NonNull FabButton fabButton) {
        this.rootView = rootView;
        this.ivBackdrop = ivBackdrop;
        this.tvTitle = tvTitle;
        this.fabParentView = fabParentView;
        this.fabButton = fabButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoPlayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoPlayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes the root's layout params while false leaves any attach to the line
        // below. If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.auto_play_dialog_layout, parent, false);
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
    public static AutoPlayDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks here with id set to the lookup that failed; if only fabButton
        // is absent, the first three lookups pass and the message names R.id.fabButton.
        missingId: {
            id = R.id.ivBackdrop;
            ImageView ivBackdrop = ViewBindings.findChildViewById(rootView, id);
            if (ivBackdrop == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.fabParentView;
            RelativeLayout fabParentView = ViewBindings.findChildViewById(rootView, id);
            if (fabParentView == null) {
                break missingId;
            }
            id = R.id.fabButton;
            // FabButton comes from ui.binding.widget; a view with this id but a different class
            // throws ClassCastException at this assignment.
            FabButton fabButton = ViewBindings.findChildViewById(rootView, id);
            if (fabButton == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a RelativeLayout.
            return new AutoPlayDialogLayoutBinding((RelativeLayout) rootView, ivBackdrop, tvTitle, fabParentView, fabButton);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
