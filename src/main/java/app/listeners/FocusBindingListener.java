/*
 * Focus handler for a dashboard item that shows the binding's focusHighlight view while the item
 * has focus and hides it when focus leaves.
 */
package app.listeners;

import android.view.View;

import app.extensions.ViewUtils;
import com.player.devplayer.activities.NewDashboardActivity;
import ui.binding.DashboardBinding;

public final class FocusBindingListener implements View.OnFocusChangeListener {
    public final DashboardBinding binding;

    public FocusBindingListener(DashboardBinding newDashboardBinding) {
        this.binding = newDashboardBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int initialFlag = NewDashboardActivity.initialFlag;
        DashboardBinding newDashboardBinding = this.binding;
        // The focus state is passed straight through, so the highlight follows the latest focus
        // change.
        ViewUtils.setVisible(newDashboardBinding.focusHighlight, hasFocus);
    }
}
