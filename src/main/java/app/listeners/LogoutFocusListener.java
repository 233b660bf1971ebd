/*
 * On each focus change of a dashboard view, sets the logoutLabel text to the activity's logout
 * string. The label is shown only while the view holds focus.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.player.devplayer.activities.NewDashboardActivity;
import com.fenbetix.R;

import app.extensions.ViewUtils;
import ui.binding.DashboardBinding;

public final class LogoutFocusListener implements android.view.View.OnFocusChangeListener {
    public final DashboardBinding binding;
    /**
     * Used only as the Context that resolves R.string.logout.
     */
    public final NewDashboardActivity activity;

    public LogoutFocusListener(DashboardBinding dashboardBinding, NewDashboardActivity newDashboardActivity) {
        this.binding = dashboardBinding;
        this.activity = newDashboardActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        DashboardBinding dashboardBinding = this.binding;
        Context context = this.activity;
        // The text is set again on every focus change, whether focus is gained or lost.
        String string = context.getString(R.string.logout);
        TextView logoutLabel = dashboardBinding.logoutLabel;
        logoutLabel.setText(string);
        ViewUtils.setVisible(logoutLabel, z);
    }
}
