/*
 * A plain holder for a ConstraintLayout root and three TextViews, passed to the constructor in the
 * order title, subtitle, detail. It looks up nothing itself, and getRoot returns the
 * ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoTextBinding implements androidx.viewbinding.ViewBinding {
    public final TextView detailText;
    public final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    public InfoTextBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
