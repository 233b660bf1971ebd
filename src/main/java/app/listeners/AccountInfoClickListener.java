/*
 * Click handler for a dashboard control that opens the account information screen, starting
 * AccountInfoActivity with the dashboard activity as the launching context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.AccountInfoActivity;
import com.player.devplayer.activities.NewDashboardActivity;

public final class AccountInfoClickListener implements View.OnClickListener {
    public final NewDashboardActivity activity;

    public AccountInfoClickListener(NewDashboardActivity newDashboardActivity) {
        this.activity = newDashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        int initialFlag = NewDashboardActivity.initialFlag;
        NewDashboardActivity newDashboardActivity = this.activity;
        // An explicit intent with no extras, so the new screen receives nothing beyond its class.
        newDashboardActivity.startActivity(new Intent(newDashboardActivity, AccountInfoActivity.class));
    }
}
