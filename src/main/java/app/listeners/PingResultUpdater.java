/*
 * Runnable that writes the ping thread's latest latency into the speed test screen's ping label,
 * formatted with the given DecimalFormat and suffixed with ms.
 */
package app.listeners;

import com.player.devplayer.activities.SpeedTestActivity;

import app.ping.PingThread;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.SpeedTestBinding;

public final class PingResultUpdater implements Runnable {

    public final DecimalFormat decimalFormat;

    public final PingThread pingThread;

    public final SpeedTestActivity activity;

    public PingResultUpdater(DecimalFormat decimalFormat, PingThread pingThread, SpeedTestActivity speedTestActivity) {
        this.decimalFormat = decimalFormat;
        this.pingThread = pingThread;
        this.activity = speedTestActivity;
    }

    @Override
    public final void run() {
        NumberFormat numberFormat = this.decimalFormat;
        Intrinsics.checkNotNullParameter(numberFormat, "$dec");
        PingThread pingThread = this.pingThread;
        Intrinsics.checkNotNullParameter(pingThread, "$pingTest");
        SpeedTestActivity speedTestActivity = this.activity;
        Intrinsics.checkNotNullParameter(speedTestActivity, "this$0");
        ((SpeedTestBinding) speedTestActivity.getBinding()).tvPing.setText(numberFormat.format(pingThread.getLatency()) + " ms");
    }
}
