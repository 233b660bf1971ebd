/*
 * Keeps the dashboard's cast button in step with the Cast framework's state, hiding or showing it
 * on every state change. When the screen has no cast button, nothing happens.
 */
package app.listeners;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastStateListener;
import com.player.devplayer.activities.NewDashboardActivity;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.ViewUtils;

public final class CastStateChangeListener implements CastStateListener {
    public final NewDashboardActivity activity;

    public CastStateChangeListener(NewDashboardActivity newDashboardActivity) {
        this.activity = newDashboardActivity;
    }

    @Override
    public final void onCastStateChanged(int i) {
        int i2 = NewDashboardActivity.initialFlag;
        NewDashboardActivity newDashboardActivity = this.activity;
        Intrinsics.checkNotNullParameter(newDashboardActivity, "this$0");
        // Only state 1 hides the button; every other state shows it.
        if (i != 1) {
            // The button is read fresh on each change, so a null button just ends the call without
            // error.
            MediaRouteButton mediaRouteButton = ((NewDashboardActivity) newDashboardActivity).getCastButton();
            if (mediaRouteButton != null) {
                // Example: state 4 takes this branch and shows the button, while state 1 skips it
                // and hides the button below.
                ViewUtils.show(mediaRouteButton, true);
                return;
            }
            return;
        }
        MediaRouteButton mediaRouteButton2 = ((NewDashboardActivity) newDashboardActivity).getCastButton();
        if (mediaRouteButton2 != null) {
            ViewUtils.hide(mediaRouteButton2, true);
        }
    }
}
