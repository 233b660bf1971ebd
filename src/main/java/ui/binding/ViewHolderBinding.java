package ui.binding;

import android.view.View;

/**
 * root is typed as a plain View; panel holds the nested SearchBinding.
 */
public final class ViewHolderBinding implements y1.a_2 {
    public final SearchBinding panel;
    public final View root;

    public ViewHolderBinding(View view, SearchBinding searchBinding) {
        this.root = view;
        this.panel = searchBinding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
