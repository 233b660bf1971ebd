package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import binding.BindingHolder;

public final class LayoutPairBinding implements BindingHolder {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    public LayoutPairBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
