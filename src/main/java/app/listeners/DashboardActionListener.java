/*
 * One click listener serving three actions, picked by the type code given at construction, with
 * target cast at click time to the class that action needs.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.NewDashboardActivity;
import com.player.devplayer.activities.NewSettingsActivity;
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity;

public final class DashboardActionListener implements View.OnClickListener {
    public final int type;
    /**
     * Must match type: a NewDashboardActivity for 0, a StreamLiveExoIJKPlayerActivity for 1, a
     * Dialog for any other value, or the click throws ClassCastException.
     */
    public final Object target;

    public DashboardActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
        // Opens NewSettingsActivity from the dashboard.
        case 0: {
            NewDashboardActivity this$0 = (NewDashboardActivity) this.target;
            int i = NewDashboardActivity.initialFlag;
            Intent intent = new Intent(this$0, NewSettingsActivity.class);
            this$0.startActivity(intent);
        }
            break;
        case 1: {
            StreamLiveExoIJKPlayerActivity this$1 = (StreamLiveExoIJKPlayerActivity) this.target;
            this$1.showEpgDialog();
        }
            break;
        // Every type other than 0 and 1 lands here, so any unexpected code treats the target as a
        // dialog to dismiss.
        default:
            Dialog this$2 = (Dialog) this.target;
            this$2.dismiss();
            break;
        }
    }
}
