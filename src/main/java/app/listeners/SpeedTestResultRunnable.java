/*
 * Runnable that writes the chosen speed test host and its distance onto the action button of the
 * speed test screen.
 */
package app.listeners;

import com.player.devplayer.activities.SpeedTestActivity;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.SpeedTestBinding;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class SpeedTestResultRunnable implements Runnable {
    public final                  SpeedTestActivity   activity;
    public final                  List<String>       hostList;
    public final                  double distance;

    public SpeedTestResultRunnable(SpeedTestActivity speedTestActivity, List list, double d) {
        this.activity = speedTestActivity;
        this.hostList = list;
        this.distance = d;
    }

    @Override
    public final void run() {
        SpeedTestActivity this$0 = this.activity;
        List<String> hostList = this.hostList;
        double distance = this.distance;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SpeedTestBinding binding = this$0.getBinding();
        Object[] objArr = new Object[2];
        // hostList needs at least three entries, and the third is shown as the host location; a
        // shorter list throws IndexOutOfBoundsException.
        objArr[0] = hostList.get(2);
        // The distance is divided by 1000 to give kilometres, so it is expected in metres. Up to
        // two decimals are kept and trailing zeros dropped: 1500.0 gives "1.5" and 12000.0 gives
        // "12".
        Object format = new DecimalFormat("#.##").format(distance / ((double) 1000));
        objArr[1] = format;
        // The text is set on the action button itself, replacing whatever label it had.
        String format2 = String.format("Host Location: %s [Distance: %s km]", Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        binding.actionButton.setText(format2);
    }
}
