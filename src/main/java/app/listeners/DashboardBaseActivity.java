/*
 * Base for NewDashboardActivity that injects it once through DashboardInjector, triggered by a
 * DashboardCallback registered in the constructor.
 */
package app.listeners;

import com.player.devplayer.activities.NewDashboardActivity;

public abstract class DashboardBaseActivity extends BaseFullscreenActivity {
    public boolean dashboardInjected = false;

    public DashboardBaseActivity() {
        addOnContextAvailableListener(new DashboardCallback(this));
    }

    @Override
    public final void inject() {
        // The flag keeps repeated calls from injecting twice.
        if (!dashboardInjected) {
            dashboardInjected = true;
            ((DashboardInjector) generatedComponent()).injectDashboard((NewDashboardActivity) this);
        }
    }
}
