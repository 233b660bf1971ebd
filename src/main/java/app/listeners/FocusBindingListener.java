package app.listeners;

import android.view.View;

import app.views.ViewUtils;
import com.player.devplayer.activities.NewDashboardActivity;
import ui.binding.NewDashboardBinding;

/**
 * Keeps focusHighlight visible exactly while the watched view holds focus.
 */
public final class FocusBindingListener implements View.OnFocusChangeListener {
    public final NewDashboardBinding binding;

    public FocusBindingListener(NewDashboardBinding newDashboardBinding) {
        this.binding = newDashboardBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int initialFlag = NewDashboardActivity.initialFlag;
        NewDashboardBinding newDashboardBinding = this.binding;
        hd.l.f(newDashboardBinding, "$this_apply");
        // The highlight is shown on focus gain and hidden on focus loss, with no other state
        // involved.
        ViewUtils.setVisible(newDashboardBinding.focusHighlight, hasFocus);
    }
}
