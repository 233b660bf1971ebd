/*
 * Binds a toolbar layout whose root is a RelativeLayout. bind requires the ivAdd, ivBack and
 * tvTitle children and throws a NullPointerException naming the first one missing. Otherwise it
 * wraps the back image and title with the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

import androidx.viewbinding.ViewBinding;

public final class ToolbarAddBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final ImageView backImage;
    public final TextView titleText;

    public ToolbarAddBinding(@NonNull RelativeLayout rootView,
                             @NonNull ImageView backImage,
                             @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks run ivAdd, ivBack, tvTitle in that order, so with both ivAdd and tvTitle absent the
     * message names ivAdd. A layout without ivAdd cannot be bound here.
     */
    @NonNull
    public static ToolbarAddBinding bind(@NonNull View view) {
        int id = R.id.ivAdd;
        ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivAdd == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // O root é o próprio RelativeLayout
        return new ToolbarAddBinding((RelativeLayout) view, ivBack, tvTitle);
    }
}
