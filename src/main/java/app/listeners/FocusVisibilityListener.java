/*
 * Focus handler that shows the dashboard's focusOverlay view while the watched view is focused.
 */
package app.listeners;

import android.view.View;

import com.player.devplayer.activities.NewDashboardActivity;
import ui.binding.DashboardBinding;

public final class FocusVisibilityListener implements View.OnFocusChangeListener {
    public final DashboardBinding binding;

    public FocusVisibilityListener(DashboardBinding newDashboardBinding) {
        this.binding = newDashboardBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int initialFlag = NewDashboardActivity.initialFlag;
        DashboardBinding newDashboardBinding = this.binding;
        // 0 is View.VISIBLE and 8 is View.GONE, so the hidden overlay also gives up its layout
        // space.
        newDashboardBinding.focusOverlay.setVisibility(hasFocus ? 0 : 8);
    }
}
