/*
 * Click listener with two actions picked by type: 0 opens RecordingActivity from a
 * NewDashboardActivity target, and any other value dismisses a Dialog target.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.NewDashboardActivity;
import com.player.devplayer.activities.RecordingActivity;

public final class DashboardNavClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast only when clicked, so a target that does not fit the type throws ClassCastException
     * then, not at construction.
     */
    public final Object target;

    public DashboardNavClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
        case 0: {
            NewDashboardActivity this$0 = (NewDashboardActivity) this.target;
            int i = NewDashboardActivity.initialFlag;
            Intent intent = new Intent(this$0, RecordingActivity.class);
            this$0.startActivity(intent);
        }
            break;
        default:
            Dialog this$1 = (Dialog) this.target;
            this$1.dismiss();
            break;
        }
    }
}
