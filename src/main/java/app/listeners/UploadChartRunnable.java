/*
 * Runnable that turns a list of upload rates into an achartengine line chart and inserts it into a
 * container layout. It uses SpeedTestActivity's base context and the renderer supplied by the
 * caller.
 */
package app.listeners;

import android.widget.LinearLayout;

import com.player.devplayer.activities.SpeedTestActivity;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public final class UploadChartRunnable implements Runnable {
    public final SpeedTestActivity activity;
    public final LinearLayout chartContainer;
    public final XYMultipleSeriesRenderer renderer;
    public final List uploadRates;

    public UploadChartRunnable(ArrayList list, SpeedTestActivity speedtestActivity, XYMultipleSeriesRenderer xYMultipleSeriesRenderer, LinearLayout linearLayout) {
        this.uploadRates = list;
        this.activity = speedtestActivity;
        this.renderer = xYMultipleSeriesRenderer;
        this.chartContainer = linearLayout;
    }

    @Override
    public final void run() {
        List list = this.uploadRates;
        SpeedTestActivity speedtestActivity = this.activity;
        XYMultipleSeriesRenderer xYMultipleSeriesRenderer = this.renderer;
        XYSeries xYSeries = new XYSeries("");
        xYSeries.setTitle("");
        double value = 0.0d;
        // The loop iterates a copy, so later changes to the caller's list do not affect it; each
        // element must be a Number, or the cast throws.
        for (Object d : new ArrayList(list)) {
            double doubleValue = ((Number) d).doubleValue();
            // X is the sample index starting at 0, so rates [1.5, 3.2] become points (0, 1.5) and
            // (1, 3.2).
            xYSeries.add(value, doubleValue);
            value += 1.0d;
        }
        XYMultipleSeriesDataset xYMultipleSeriesDataset = new XYMultipleSeriesDataset();
        xYMultipleSeriesDataset.addSeries(xYSeries);
        GraphicalView lineChartView = ChartFactory.getLineChartView(speedtestActivity.getBaseContext(), xYMultipleSeriesDataset, xYMultipleSeriesRenderer);
        // Index 0 places the chart before the container's existing children; each run adds another
        // chart view.
        this.chartContainer.addView(lineChartView, 0);
    }
}
