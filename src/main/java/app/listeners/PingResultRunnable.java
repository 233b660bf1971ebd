/*
 * Runnable that shows the average latency of a PingThread on the speed test screen. The value is
 * formatted with the DecimalFormat the caller supplies and followed by " ms".
 */
package app.listeners;

import app.ping.PingThread;
import com.player.devplayer.activities.SpeedTestActivity;
import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class PingResultRunnable implements Runnable {
    public final                  DecimalFormat  decimalFormat;
    public final                  PingThread     pingTest;
    public final                  SpeedTestActivity activity;

    public PingResultRunnable(DecimalFormat decimalFormat, PingThread pingThread, SpeedTestActivity speedTestActivity) {
        this.decimalFormat = decimalFormat;
        this.pingTest = pingThread;
        this.activity = speedTestActivity;
    }

    @Override
    public final void run() {
        DecimalFormat dec = this.decimalFormat;
        PingThread pingTest = this.pingTest;
        SpeedTestActivity this$0 = this.activity;
        // Each check throws early, naming the captured value, if it is null.
        Intrinsics.checkNotNullParameter(dec, "$dec");
        Intrinsics.checkNotNullParameter(pingTest, "$pingTest");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Example: with a #.## pattern, an average of 23.456 becomes "23.46" and the label reads
        // "23.46 ms".
        String d = dec.format(pingTest.getAvgLatency());
        this$0.getBinding().pingText.setText(d + " ms");
    }
}
