/*
 * Holds two RelativeLayout references for an included layout, with getRoot returning the first.
 * bind passes the same view as both.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LayoutPairBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Stores both views as given, without checks, so the two fields can refer to one view.
     */
    public LayoutPairBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Binds an included progress layout whose root RelativeLayout is also its content layout.
     */
    @NonNull
    public static LayoutPairBinding bind(@NonNull View rootView) {
        // rootView must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout layout = (RelativeLayout) rootView;
        return new LayoutPairBinding(layout, layout);
    }
}
