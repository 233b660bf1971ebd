/*
 * Opens the VPN screen from the dashboard activity on every click, starting VPNActivity with an
 * explicit intent that carries no extras; the clicked view is not used.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.NewDashboardActivity;
import com.player.devplayer.vpn.activties.VPNActivity;

public final class VpnLaunchClickListener implements View.OnClickListener {
    public final NewDashboardActivity activity;

    public VpnLaunchClickListener(NewDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view2) {
        NewDashboardActivity newDashboardActivity = this.activity;
        newDashboardActivity.startActivity(new Intent(newDashboardActivity, VPNActivity.class));
    }
}
