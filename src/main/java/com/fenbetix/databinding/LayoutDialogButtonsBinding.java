package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/layout_dialog_buttons.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class LayoutDialogButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button btnNegative;
    @NonNull
    public final Button btnPositive;

    public LayoutDialogButtonsBinding(@NonNull LinearLayout rootView,
                                      @NonNull Button btnNegative,
                                      @NonNull Button btnPositive) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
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
    public static LayoutDialogButtonsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonNegative;
            Button btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }
            id = R.id.buttonPositive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }
            return new LayoutDialogButtonsBinding((LinearLayout) rootView, btnNegative, btnPositive);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
