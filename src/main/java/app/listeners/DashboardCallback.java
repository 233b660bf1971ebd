/*
 * Forwards the context-available event to DashboardBaseActivity.inject, whose own flag makes
 * repeated events inject only once.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class DashboardCallback implements OnContextAvailableListener {
    public final DashboardBaseActivity activity;

    public DashboardCallback(DashboardBaseActivity dashboardBaseActivity) {
        this.activity = dashboardBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
