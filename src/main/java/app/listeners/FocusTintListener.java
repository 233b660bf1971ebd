/*
 * Shows the dashboard binding's focusLabel while the watched view has focus and hides it when
 * focus leaves, by passing the focus flag to ViewUtils.setVisible.
 */
package app.listeners;

import android.view.View;

import app.extensions.ViewUtils;
import ui.binding.DashboardBinding;

public final class FocusTintListener implements android.view.View.OnFocusChangeListener {
    public final DashboardBinding binding;

    public FocusTintListener(DashboardBinding dashboardBinding) {
        this.binding = dashboardBinding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        DashboardBinding dashboardBinding = this.binding;
        // z is true on gaining focus and false on losing it.
        ViewUtils.setVisible(dashboardBinding.focusLabel, z);
    }
}
