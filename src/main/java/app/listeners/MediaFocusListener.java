/*
 * Toggles the dashboard's mediaLabel with focus: visible while the watched view is focused, hidden
 * after it loses focus.
 */
package app.listeners;

import android.view.View;

import app.extensions.ViewUtils;
import ui.binding.DashboardBinding;

public final class MediaFocusListener implements android.view.View.OnFocusChangeListener {
    public final DashboardBinding binding;

    public MediaFocusListener(DashboardBinding dashboardBinding) {
        this.binding = dashboardBinding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        DashboardBinding dashboardBinding = this.binding;
        // setVisible receives the raw focus flag, so visibility follows every change.
        ViewUtils.setVisible(dashboardBinding.mediaLabel, z);
    }
}
