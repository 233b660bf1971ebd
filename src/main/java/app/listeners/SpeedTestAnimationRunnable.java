/*
 * Runnable that moves SpeedTestActivity's needle and updates its speed label. It reads the angles
 * from the activity's fields and the number from a SpeedUploadTest.
 */
package app.listeners;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.ping.SpeedUploadTest;
import com.player.devplayer.activities.SpeedTestActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class SpeedTestAnimationRunnable implements Runnable {
    public final SpeedTestActivity activity;
    public final DecimalFormat format;
    public final SpeedUploadTest uploadTest;

    public SpeedTestAnimationRunnable(SpeedTestActivity speedtestActivity, SpeedUploadTest uploadDownloadTest, DecimalFormat decimalFormat) {
        this.activity = speedtestActivity;
        this.format = decimalFormat;
        this.uploadTest = uploadDownloadTest;
    }

    @Override
    public final void run() {
        SpeedTestActivity speedtestActivity = this.activity;
        NumberFormat numberFormat = this.format;
        SpeedUploadTest uploadDownloadTest = this.uploadTest;
        double oldAngle = speedtestActivity.uploadSpeed;
        float newAngle = (float) speedtestActivity.downloadSpeed;
        // The needle turns from the uploadSpeed value to the downloadSpeed value, both read as
        // degrees, around the view's centre (pivot type 1 is RELATIVE_TO_SELF at 0.5, 0.5). For
        // example, 30 and 90 sweep it 60 degrees clockwise.
        speedtestActivity.needleAnimation = new RotateAnimation((float) oldAngle, newAngle, 1, 0.5f, 1, 0.5f);
        speedtestActivity.needleAnimation.setInterpolator(new LinearInterpolator());
        Animation animation = speedtestActivity.needleAnimation;
        if (animation != null) {
            // 100 ms with a linear interpolator gives a constant-rate step.
            animation.setDuration(100);
        }
        speedtestActivity.getBinding().needleView.startAnimation(speedtestActivity.needleAnimation);
        // The label comes from getSpeed, not from the angle fields, so it can differ from where
        // the needle stops.
        speedtestActivity.getBinding().speedText.setText(numberFormat.format(uploadDownloadTest.getSpeed()) + " Mbps");
    }
}
