package app.listeners;

import android.widget.LinearLayout;

import app.parental.AppPreferences2;
import app.ping.DownloadTest;
import app.ping.PingThread;
import app.ping.SpeedUploadTest;
import com.fenbetix.R;
import com.player.devplayer.activities.SpeedTestActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.achartengine.renderer.XYMultipleSeriesRenderer;

import ui.binding.SpeedTestBinding;

/**
 * The speed test itself, run on its own thread by SpeedTestStartListener. It measures against the
 * IPTV server the user logged in to (the "url" setting): it pings the server's host, then times a
 * download of the server's first live channel (or of its channel list when it has none) and an
 * upload of filler bytes posted to its API address, both over HTTP. Progress and results reach the screen through its runnables on the UI
 * thread; the needle angles are handed over in the activity's downloadSpeed/uploadSpeed fields.
 */
public final class SpeedTestRunnable implements Runnable {
    /** How long each phase may run. */
    private static final long PHASE_MILLIS = 15_000L;
    /** How often the screen is updated while a phase runs. */
    private static final long TICK_MILLIS = 100L;
    /** Upload size, below the 1 MiB request limit common on web servers. */
    private static final int UPLOAD_BYTES = 1_000_000;

    public final SpeedTestActivity activity;
    public final DecimalFormat format;

    public SpeedTestRunnable(SpeedTestActivity activity, DecimalFormat format) {
        this.activity = activity;
        this.format = format;
    }

    @Override
    public void run() {
        SpeedTestActivity activity = this.activity;
        String base = AppPreferences2.preferences != null
                ? AppPreferences2.preferences.getString("url", "") : "";
        String host = hostOf(base);
        // Without a logged-in server there is nothing to test against.
        if (host == null) {
            activity.runOnUiThread(new app.cursor.SpeedTestRunnable(2, activity));
            activity.runOnUiThread(() -> activity.getBinding().testButton.setEnabled(true));
            return;
        }
        activity.runOnUiThread(() -> activity.getBinding().graphChart.removeAllViews());

        // Ping: the latest reply while it runs, then the average.
        PingThread pingThread = new PingThread(host);
        pingThread.start();
        long deadline = System.currentTimeMillis() + PHASE_MILLIS;
        while (!pingThread.getDone() && System.currentTimeMillis() < deadline) {
            activity.runOnUiThread(new PingResultUpdater(format, pingThread, activity));
            if (!pause(300L)) {
                return;
            }
        }
        activity.runOnUiThread(new PingResultRunnable(format, pingThread, activity));

        // Download.
        String user = setting("username");
        String password = setting("password");
        String listUrl = base + "player_api.php?username=" + encode(user) + "&password=" + encode(password)
                + "&action=get_live_streams";
        String downloadUrl = firstStreamUrl(base, user, password, listUrl);
        DownloadTest downloadTest = new DownloadTest(downloadUrl, PHASE_MILLIS);
        downloadTest.start();
        ArrayList<Double> downloadRates = new ArrayList<>();
        float angle = 0f;
        while (!downloadTest.done) {
            double speed = downloadTest.currentSpeed;
            downloadRates.add(speed);
            float next = SpeedTestActivity.Companion.speedToAngle(speed);
            // SpeedTestUiRunnable swings the needle from downloadSpeed to uploadSpeed.
            activity.downloadSpeed = angle;
            activity.uploadSpeed = next;
            angle = next;
            activity.runOnUiThread(new app.cursor.SpeedTestUiRunnable(activity, format, downloadTest, 1));
            if (!pause(TICK_MILLIS)) {
                return;
            }
        }
        if (downloadTest.finalSpeed <= 0.0) {
            activity.runOnUiThread(new NoConnectionRunnable(activity));
            return;
        }
        final double downloadSpeed = downloadTest.finalSpeed;
        downloadRates.add(downloadSpeed);
        activity.runOnUiThread(() -> activity.getBinding().downText.setText(format.format(downloadSpeed) + " Mbps"));
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        LinearLayout chartContainer = activity.getBinding().graphChart;
        activity.runOnUiThread(new SpeedTestChartRunnable(downloadRates, activity, renderer, chartContainer));

        // Upload.
        SpeedUploadTest uploadTest = new SpeedUploadTest(base + "player_api.php", UPLOAD_BYTES);
        uploadTest.start();
        ArrayList<Double> uploadRates = new ArrayList<>();
        while (!uploadTest.done) {
            double speed = uploadTest.getSpeed();
            uploadRates.add(speed);
            float next = SpeedTestActivity.Companion.speedToAngle(speed);
            // SpeedTestAnimationRunnable swings the needle from uploadSpeed to downloadSpeed.
            activity.uploadSpeed = angle;
            activity.downloadSpeed = next;
            angle = next;
            activity.runOnUiThread(new SpeedTestAnimationRunnable(activity, uploadTest, format));
            if (!pause(TICK_MILLIS)) {
                return;
            }
        }
        uploadRates.add(uploadTest.finalSpeed);
        activity.runOnUiThread(new UploadSpeedRunnable(activity, uploadTest, format));
        activity.runOnUiThread(new UploadChartRunnable(uploadRates, activity, renderer, chartContainer));
        final double uploadSpeed = uploadTest.finalSpeed;
        activity.runOnUiThread(() -> {
            SpeedTestBinding binding = activity.getBinding();
            // Both results stay on screen, each under its own label.
            binding.downText.setText(format.format(downloadSpeed) + " Mbps");
            binding.uplText.setText(format.format(uploadSpeed) + " Mbps");
            binding.testButton.setEnabled(true);
            binding.testButton.setText(activity.getString(R.string.restart_test));
        });
    }

    /** The host name of the stored server address, or null when there is none. */
    private static String hostOf(String base) {
        if (base == null || base.isEmpty()) {
            return null;
        }
        try {
            String host = new URI(base).getHost();
            return host == null || host.isEmpty() ? null : host;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The address of the server's first live channel, whose stream gives the download test a
     * steady flow for its whole time; the channel list itself when it names no channel.
     */
    private static String firstStreamUrl(String base, String user, String password, String listUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(listUrl).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonElement root = JsonParser.parseReader(reader);
                if (root != null && root.isJsonArray()) {
                    for (JsonElement item : root.getAsJsonArray()) {
                        if (item.isJsonObject() && item.getAsJsonObject().has("stream_id")) {
                            String id = item.getAsJsonObject().get("stream_id").getAsString();
                            return base + "live/" + user + "/" + password + "/" + id + ".ts";
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return listUrl;
    }

    private static String setting(String key) {
        String value = AppPreferences2.preferences != null ? AppPreferences2.preferences.getString(key, "") : "";
        return value != null ? value : "";
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** Sleeps; false when the thread was interrupted, which ends the test. */
    private static boolean pause(long millis) {
        try {
            Thread.sleep(millis);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
