/*
 * Opens the account info screen when the dashboard's profile view is clicked. The dashboard builds
 * the explicit Intent and also starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.AccountInfoActivity;
import com.player.devplayer.activities.NewDashboardActivity;

/**
 * Opens AccountInfoActivity on click. The dashboard activity is both the Intent context and the
 * launcher.
 */
public final class ProfileAccountInfoClickListener implements View.OnClickListener {
    public final NewDashboardActivity activity;

    public ProfileAccountInfoClickListener(NewDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = NewDashboardActivity.initialFlag;
        NewDashboardActivity this$0 = this.activity;
        // The Intent only names AccountInfoActivity, with no extras or flags, so the screen opens
        // with default launch behaviour.
        Intent intent = new Intent(this$0, AccountInfoActivity.class);
        this$0.startActivity(intent);
    }
}
