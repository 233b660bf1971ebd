/*
 * Wraps a ConstraintLayout root with no child views. The constructor stores it and getRoot returns
 * it; there is no bind or lookup step of its own.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    public ConstraintRootBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
