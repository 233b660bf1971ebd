/*
 * Runnable that writes SpeedUploadTest's final speed, rounded to two decimals, into
 * SpeedTestActivity's speed label with a " Mbps" suffix.
 */
package app.listeners;

import app.ping.SpeedUploadTest;
import com.player.devplayer.activities.SpeedTestActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class UploadSpeedRunnable implements Runnable {
    public final DecimalFormat format;
    public final SpeedUploadTest uploadTest;
    public final SpeedTestActivity activity;

    public UploadSpeedRunnable(SpeedTestActivity speedtestActivity, SpeedUploadTest uploadDownloadTest, DecimalFormat decimalFormat) {
        this.format = decimalFormat;
        this.uploadTest = uploadDownloadTest;
        this.activity = speedtestActivity;
    }

    @Override
    public final void run() {
        StringBuilder stringBuilder = new StringBuilder();
        NumberFormat numberFormat = this.format;
        SpeedUploadTest uploadDownloadTest = this.uploadTest;
        SpeedTestActivity speedtestActivity = this.activity;
        double roundedSpeed;
        try {
            // BigDecimal works from the double's exact binary value and rounds half up at scale 2,
            // so 7.125 becomes 7.13; NaN or infinity throws NumberFormatException, which is caught
            // below and gives 0.0.
            roundedSpeed = (double) new BigDecimal(uploadDownloadTest.finalSpeed).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            roundedSpeed = 0.0d;
        }
        // The supplied DecimalFormat then applies its own pattern to the rounded value.
        String text = stringBuilder.append(numberFormat.format(roundedSpeed)).append(" Mbps").toString();
        speedtestActivity.getBinding().speedText.setText(text);
    }
}
