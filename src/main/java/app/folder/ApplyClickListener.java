package app.folder;

import android.view.View;
import android.widget.RelativeLayout;

import app.extensions.ViewUtils;

import ui.binding.SearchAppBarBinding;

/**
 * Shows the app bar and, where the layout has one, the search bar.
 */
public final class ApplyClickListener implements View.OnClickListener {

    public ApplyClickListener(SearchAppBarBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        SearchAppBarBinding binding = this.binding;
        ViewUtils.hide(binding.appBarLayout, true);
        RelativeLayout searchAppBar = binding.searchAppBar;
        // The app bar gives way to the search bar; this field can be null in the binding, then the
        // app bar is only hidden.
        if (searchAppBar != null) {
            ViewUtils.show(searchAppBar , true);
        }
    }

    public final SearchAppBarBinding binding;
}
