/*
 * Opens a logout confirmation dialog from the dashboard: no title, transparent background, a
 * bottom-to-top animation, and outside taps do not cancel it. No runs LiveStreamClickListener type
 * 0 on the dialog, and Yes hands the dialog to ConfirmActionClickListener. Any exception while
 * building is printed and no dialog is shown.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.helpers.ButtonFocusListener;
import app.helpers.ConfirmActionClickListener;
import app.helpers.LiveStreamClickListener;
import com.player.devplayer.activities.NewDashboardActivity;
import com.fenbetix.R;

// logoutDialog
public final class LogoutDialogClickListener implements View.OnClickListener {
    public final NewDashboardActivity activity;

    public LogoutDialogClickListener(NewDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = NewDashboardActivity.initialFlag;
        NewDashboardActivity this$0 = this.activity;
        try {
            final Dialog displayDialog = new Dialog(this$0);
            Window window = displayDialog.getWindow();
            WindowManager.LayoutParams layoutParams = null;
            if (window != null) {
                layoutParams = window.getAttributes();
            }
            if (layoutParams != null) {
                // Set on the window's own attributes before show, so the animation applies when
                // the dialog appears.
                layoutParams.windowAnimations = R.style.DialogAnimationBottomToTop;
            }
            // 1 is Window.FEATURE_NO_TITLE, and it must come before setContentView, which Android
            // enforces by throwing otherwise.
            displayDialog.requestWindowFeature(1);
            displayDialog.setContentView(R.layout.logout_alert);
            Window window2 = displayDialog.getWindow();
            displayDialog.setCanceledOnTouchOutside(false);
            // Buttons are wired only when the dialog has a window; if either id is missing from
            // the layout, the null button throws here and the catch below swallows it.
            if (window2 != null) {
                final Button btnYes = (Button) displayDialog.findViewById(R.id.btn_yes);
                final Button btnNo = (Button) displayDialog.findViewById(R.id.btn_no);
                btnYes.setOnFocusChangeListener(new ButtonFocusListener(btnYes, this$0, false));
                btnNo.setOnFocusChangeListener(new ButtonFocusListener(btnNo, this$0, false));
                btnNo.setOnClickListener(new LiveStreamClickListener(0, displayDialog));
                btnYes.setOnClickListener(new ConfirmActionClickListener(this$0, displayDialog));
            }
            Window window3 = displayDialog.getWindow();
            if (window3 != null) {
                // Color 0 is fully transparent, replacing the default window background.
                window3.setBackgroundDrawable(new ColorDrawable(0));
            }
            displayDialog.show();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
