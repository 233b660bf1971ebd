/*
 * Binds an empty-state layout whose root must be a LinearLayout. bind requires the gifImage and
 * tvNoDataFound children, throws a NullPointerException naming the first one missing, and
 * otherwise wraps them with the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView gifImage;
    /**
     * When built by bind, this is the same object as rootView, so changing one (visibility,
     * padding) changes the other.
     */
    public final LinearLayout contentLayout;
    public final TextView noDataText;

    /**
     * The constructor itself accepts a distinct contentLayout; only bind makes it equal to the
     * root.
     */
    public EmptyStateBinding(@NonNull LinearLayout rootView,
                             @NonNull ImageView gifImage,
                             @NonNull LinearLayout contentLayout,
                             @NonNull TextView noDataText) {
        this.rootView = rootView;
        this.gifImage = gifImage;
        this.contentLayout = contentLayout;
        this.noDataText = noDataText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        int id = R.id.gifImage;
        ImageView gifImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (gifImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvNoDataFound;
        TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvNoData == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // contentLayout é a própria view raiz
        return new EmptyStateBinding((LinearLayout) rootView, gifImage, (LinearLayout) rootView, tvNoData);
    }
}
