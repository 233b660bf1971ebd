/*
 * Resets the speed test screen after a failed connection. It shows a long toast, re-enables the
 * action button and labels it with the restart text.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.player.devplayer.activities.SpeedTestActivity;
import com.fenbetix.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.SpeedTestBinding;

public final class NoConnectionRunnable implements Runnable {
    public final SpeedTestActivity activity;

    public NoConnectionRunnable(SpeedTestActivity speedTestActivity) {
        this.activity = speedTestActivity;
    }

    @Override
    public final void run() {
        SpeedTestActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The literal 1 is Toast.LENGTH_LONG.
        Toast.makeText((Context) this$0, (CharSequence) "No Connection...", 1).show();
        // Re-enabling the button lets the user start the test again from the same screen.
        this$0.getBinding().actionButton.setEnabled(true);
        SpeedTestBinding binding = this$0.getBinding();
        String string = this$0.getResources().getString(R.string.restart_test);
        binding.actionButton.setText(string);
    }
}
