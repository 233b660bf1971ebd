/*
 * Click handler with two modes set by an int at construction: mode 0 opens MainActivity from the
 * welcome activity, and any other mode dismisses the dialog passed as target.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.WelcomeActivity;
import com.player.ndplayer.activities.MainActivity;

public final class WelcomeMainClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public WelcomeMainClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.type) {
            case 0:
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                // The target must be a WelcomeActivity in this mode, otherwise the cast throws;
                // the intent carries no extras.
                welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
