/*
 * Click handler that opens the support URL from AppPreferences2, using the dashboard activity it
 * was built with as the context.
 */
package app.listeners;

import android.view.View;

import app.helpers.IntentUtils;
import app.parental.AppPreferences2;
import com.player.devplayer.activities.NewDashboardActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardSettingsListener implements View.OnClickListener {
    public final NewDashboardActivity activity;

    public DashboardSettingsListener(NewDashboardActivity newDashboardActivity) {
        this.activity = newDashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        NewDashboardActivity this$0 = this.activity;
        // Throws with the name this$0 if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        IntentUtils.openUrl(this$0, AppPreferences2.getSupportUrl());
    }
}
