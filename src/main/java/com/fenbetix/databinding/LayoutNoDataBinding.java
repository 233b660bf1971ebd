/*
 * Bundles the empty-state layout into one object with two images, a text view and two extra names
 * for the root. bind finds three children by id and passes them to the constructor, which fills
 * the layout fields from the root itself. The class has no inflate, so callers must already own
 * the view tree.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/layout_no_data.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class LayoutNoDataBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Set to the same object as rootView in the constructor, so it is not found by its own id.
     */
    @NonNull
    public final LinearLayout noDataLayout;
    /**
     * Also the root object, the same instance as rootView and noDataLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView gifImage;
    @NonNull
    public final ImageView noData;
    @NonNull
    public final TextView tvNoDataFound;

    /**
     * Takes four arguments but fills six fields; the two layout fields both receive rootView.
     */
    public LayoutNoDataBinding(@NonNull LinearLayout rootView,
                               @NonNull ImageView gifImage,
                               @NonNull ImageView noData,
                               @NonNull TextView tvNoDataFound) {
        this.rootView = rootView;
        this.noDataLayout = rootView;
        this.contentLayout = rootView;
        this.gifImage = gifImage;
        this.noData = noData;
        this.tvNoDataFound = tvNoDataFound;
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
    public static LayoutNoDataBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out with id naming the lookup that failed; if tvNoDataFound is
        // absent, the first two lookups have passed and the message names R.id.tvNoDataFound.
        missingId: {
            id = R.id.gifImage;
            ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) {
                break missingId;
            }
            id = R.id.gifImage;
            ImageView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }
            id = R.id.tvNoDataFound;
            TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataFound == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a LinearLayout.
            return new LayoutNoDataBinding((LinearLayout) rootView, gifImage, noData, tvNoDataFound);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
