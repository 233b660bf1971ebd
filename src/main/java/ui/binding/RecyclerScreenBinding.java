/*
 * Groups a list screen: a ConstraintLayout root, three nested bindings for the app bar, empty
 * state and progress view, a RecyclerView and two ad containers. It has no bind method, so whoever
 * builds it must construct each nested binding first and pass them in, for example with
 * SearchAppBarBinding.bind, EmptyStateBinding.bind and SingleLayoutBinding.bind.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final SearchAppBarBinding includeAppBar;

    @NonNull public final EmptyStateBinding includeNoDataFoundView;

    /**
     * includeProgressBar is a SingleLayoutBinding, whose root and inner layout are the same view when
     * built by its bind.
     */
    @NonNull public final SingleLayoutBinding includeProgressBar;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final RelativeLayout rlAds;

    @NonNull public final RelativeLayout rlAds2;

    /**
     * Fields are stored as given without checks. Parameter order matches field order, so the three
     * nested bindings come right after the root.
     */
    public RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull SearchAppBarBinding includeAppBar,
                                 @NonNull EmptyStateBinding includeNoDataFoundView,
                                 @NonNull SingleLayoutBinding includeProgressBar,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull RelativeLayout rlAds,
                                 @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.includeNoDataFoundView = includeNoDataFoundView;
        this.includeProgressBar = includeProgressBar;
        this.recyclerView = recyclerView;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
