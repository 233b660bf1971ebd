package app.listeners;

import android.view.View;

import com.player.devplayer.activities.NewDashboardActivity;
import ui.binding.NewDashboardBinding;

/**
 * Shows focusOverlay while the view is focused. Otherwise it is GONE (8), not INVISIBLE, so it
 * takes no layout space.
 */
public final class FocusVisibilityListener implements View.OnFocusChangeListener {
    public final NewDashboardBinding binding;

    public FocusVisibilityListener(NewDashboardBinding newDashboardBinding) {
        this.binding = newDashboardBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int initialFlag = NewDashboardActivity.initialFlag;
        NewDashboardBinding newDashboardBinding = this.binding;
        hd.l.f(newDashboardBinding, "$this_apply");
        newDashboardBinding.focusOverlay.setVisibility(hasFocus ? 0 : 8);
    }
}
