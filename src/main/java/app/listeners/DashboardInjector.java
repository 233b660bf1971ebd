/*
 * Declares the single call used to inject a NewDashboardActivity.
 */
package app.listeners;

import com.player.devplayer.activities.NewDashboardActivity;

public interface DashboardInjector {
    void injectDashboard(NewDashboardActivity newDashboardActivity);
}
