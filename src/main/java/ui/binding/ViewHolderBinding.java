/*
 * Inflates activity_category and wraps its search header include in a SearchBinding. bind()
 * requires both includeAppBar and container to exist, but keeps only the header binding and the
 * root.
 */
package ui.binding;

import com.fenbetix.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

public final class ViewHolderBinding implements androidx.viewbinding.ViewBinding {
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

    public static ViewHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the view is added to parent only when asked, and adding it
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds activity_category: panel is the search header included as includeAppBar; the screen's
     * fragment goes into R.id.container.
     */
    public static ViewHolderBinding bind(View rootView) {
        // id starts at includeAppBar and moves to container only after the header is found, so the
        // message names whichever check failed first.
        int id = R.id.includeAppBar;
        View includeAppBar = ViewBindings.findChildViewById(rootView, id);
        if (includeAppBar != null) {
            id = R.id.container;
            if (ViewBindings.findChildViewById(rootView, id) != null) {
                return new ViewHolderBinding(rootView, SearchBinding.bind(includeAppBar));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
