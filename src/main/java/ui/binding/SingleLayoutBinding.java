/*
 * Holds a LinearLayout pair of root and inner layout, and getRoot returns the root. Only the
 * constructor lets the two differ.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout innerLayout;

    public SingleLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A view raiz é também o layout interno.
     */
    @NonNull
    public static SingleLayoutBinding bind(@NonNull View innerRoot) {
        // Throws ClassCastException when the given view is not a LinearLayout; no child lookup
        // runs.
        LinearLayout layout = (LinearLayout) innerRoot;
        return new SingleLayoutBinding(layout, layout);
    }
}
