package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.BindingHolder;

/**
 * There is no bind method. The caller supplies the root and all three nested bindings, and nothing
 * here checks that they belong to this root.
 */
public final class RecyclerScreenBinding implements BindingHolder {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final SearchAppBarBinding searchAppBarBinding;

    @NonNull public final EmptyStateBinding emptyStateBinding;

    /**
     * contentBinding is a SingleLayoutBinding, whose root and inner layout are the same view when
     * built by its bind.
     */
    @NonNull public final SingleLayoutBinding contentBinding;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final RelativeLayout container;

    public RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull SearchAppBarBinding searchAppBarBinding,
                                 @NonNull EmptyStateBinding emptyStateBinding,
                                 @NonNull SingleLayoutBinding contentBinding,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.searchAppBarBinding = searchAppBarBinding;
        this.emptyStateBinding = emptyStateBinding;
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
