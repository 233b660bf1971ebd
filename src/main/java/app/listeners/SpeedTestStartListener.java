/*
 * Starts a speed test on click: disables the start button, starts the activity's SpeedTestThread
 * if none exists, shows the progress layout and launches a new thread running SpeedTestRunnable. A
 * failure is printed, and its message is toasted when it has one.
 */
package app.listeners;

import android.view.View;

import app.helpers.ToastUtils;
import app.ping.SpeedTestThread;
import com.player.devplayer.activities.SpeedTestActivity;
import java.text.DecimalFormat;
import ui.binding.SpeedTestBinding;

public final class SpeedTestStartListener implements View.OnClickListener {
    public final SpeedTestBinding binding;
    public final SpeedTestActivity activity;

    public SpeedTestStartListener(SpeedTestBinding binding, SpeedTestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SpeedTestBinding this_apply = this.binding;
        SpeedTestActivity this$0 = this.activity;
        // Disabled first so further taps are ignored until something enables it again.
        this_apply.startButton.setEnabled(false);
        try {
            // speedTimer lives on the activity, so later clicks reuse the existing thread instead
            // of starting another.
            if (this$0.speedTimer == null) {
                SpeedTestThread speedTestThread = new SpeedTestThread();
                this$0.speedTimer = speedTestThread;
                speedTestThread.start();
            }
            ((SpeedTestBinding) this$0.getBinding()).progressLayout.setVisibility(0);
            // "#.##" shows at most two fraction digits, so 12.3456 becomes "12.35" and 12.0
            // becomes "12"; each click builds its own formatter for its runnable.
            final DecimalFormat decimalFormat = new DecimalFormat("#.##");
            new Thread(new SpeedTestRunnable(this$0, decimalFormat)).start();
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
            boolean isEmpty = true;
            // Exceptions with a null or empty message are only printed, not toasted.
            if (message != null && message.length() != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                ToastUtils.ToastBuilder.make(3000, 3, this$0, message).show();
            }
        }
    }
}
