/*
 * A plain holder for a LinearLayout root, a ConstraintLayout and two TextViews. It looks up
 * nothing itself, so callers pass the views to the constructor, title before subtitle.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout container;
    public final LinearLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    public HeaderBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.container = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
