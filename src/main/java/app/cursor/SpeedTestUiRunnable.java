/*
 * Updates the speed test screen from an activity, a DecimalFormat and a DownloadTest captured
 * together. It builds a rotation from the activity's downloadSpeed angle to its uploadSpeed angle
 * and stores it in the activity's rotateAnimation field. The animation runs at a constant rate for
 * 100 ms, and the current speed is then written to speedText. The constructor takes kind as its
 * last argument.
 */
package app.cursor;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import app.ping.DownloadTest;
import com.player.devplayer.activities.SpeedTestActivity;
import hd.Intrinsics;
import java.text.DecimalFormat;
import ui.binding.SpeedTestBinding;

public final class SpeedTestUiRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object second;
    public final Object third;

    public SpeedTestUiRunnable(Object payload, Object second, Object third, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Kind 0 was a Room query-interceptor lambda (QueryInterceptorDatabase and
                // QueryInterceptorProgram, not public) that R8 merged in here; Room runs its own
                // copy and nothing here passes kind 0, which only ever threw.
                Object database = payload;
                Object query = second;
                Object program = third;
                Intrinsics.f(database, "this$0");
                Intrinsics.f(query, "$query");
                Intrinsics.f(program, "$queryInterceptorProgram");
                throw null;
            default:
                SpeedTestActivity speedTestActivity = (SpeedTestActivity) payload;
                DecimalFormat decimalFormat = (DecimalFormat) second;
                DownloadTest downloadTest = (DownloadTest) third;
                int requestCode = SpeedTestActivity.requestCode;
                Intrinsics.f(speedTestActivity, "this$0");
                Intrinsics.f(decimalFormat, "$dec");
                Intrinsics.f(downloadTest, "$downloadTest");
                // Pivot type 1 with 0.5F places each pivot at half the view's own width or height,
                // so a turn from 0 to 90 degrees spins the view about its centre.
                speedTestActivity.rotateAnimation = new RotateAnimation(speedTestActivity.downloadSpeed,
                        speedTestActivity.uploadSpeed, 1, 0.5F, 1, 0.5F);
                speedTestActivity.rotateAnimation.setInterpolator(new LinearInterpolator());
                Animation animation = speedTestActivity.rotateAnimation;
                // Each swing lasts 100 ms; the interpolator set above keeps the rate even across
                // that time.
                if (animation != null) {
                    animation.setDuration(100L);
                }
                SpeedTestBinding binding = speedTestActivity.getBinding();
                RotateAnimation rotateAnimation = speedTestActivity.rotateAnimation;
                // Starting a new animation on the view replaces any rotation still running on it,
                // so rapid updates do not queue up.
                binding.needleView.startAnimation(rotateAnimation);
                // The number's pattern comes from the captured format: with a pattern of 0.00 and
                // currentSpeed 12.3456, the text reads 12.35 Mbps.
                String string = decimalFormat.format(downloadTest.currentSpeed) + " Mbps";
                speedTestActivity.getBinding().speedText.setText(string);
                return;
        }
    }
}
