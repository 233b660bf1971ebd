package app.folder;

import android.view.View;
import android.widget.RelativeLayout;

import util.ViewUtils;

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
        ViewUtils.setVisible(binding.appBarLayout, true);
        RelativeLayout searchAppBar = binding.searchAppBar;
        // This field can be null in the binding; then only the app bar is shown.
        if (searchAppBar != null) {
            ViewUtils.setLayoutVisible(searchAppBar , true);
        }
    }

    public final SearchAppBarBinding binding;
}
