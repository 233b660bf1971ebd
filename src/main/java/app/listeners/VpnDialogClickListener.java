/*
 * Click handler with two modes chosen by an int at construction: mode 0 opens the VPN screen from
 * the welcome activity, and any other mode dismisses the dialog given as target.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.WelcomeActivity;
import com.player.devplayer.vpn.activties.VPNActivity;

public final class VpnDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public VpnDialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.type) {
            case 0:
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                // The target must be a WelcomeActivity in this mode, otherwise the cast throws;
                // the launch intent carries no extras.
                welcomeActivity.startActivity(new Intent(welcomeActivity, VPNActivity.class));
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
