/*
 * Draws a line chart of download rates and inserts it into a layout. The run plots each rate
 * against its position in the list and builds a line chart view with the given renderer. It then
 * adds that view as the first child of the container. Because it adds a view, it must run on the
 * UI thread. Each run adds a new chart, and earlier ones are left in place.
 */
package app.listeners;

import android.content.ContextWrapper;
import android.widget.LinearLayout;

import com.player.devplayer.activities.SpeedTestActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public final class SpeedTestChartRunnable implements Runnable {
    public final LinearLayout chartContainer;
    public final List downloadRateList;
    public final XYMultipleSeriesRenderer multiDownloadRenderer;
    public final SpeedTestActivity activity;

    public SpeedTestChartRunnable(ArrayList arrayList, SpeedTestActivity speedTestActivity, XYMultipleSeriesRenderer xYMultipleSeriesRenderer, LinearLayout linearLayout) {
        this.downloadRateList = arrayList;
        this.activity = speedTestActivity;
        this.multiDownloadRenderer = xYMultipleSeriesRenderer;
        this.chartContainer = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContextWrapper context = this.activity;
        XYSeries series = new XYSeries("");
        series.setTitle("");
        int index = 0;
        // Plot each download rate against its position in the list.
        for (Iterator iterator = new ArrayList<>(this.downloadRateList).iterator(); iterator.hasNext();) {
            Number number = (Number) iterator.next();
            double rate = number.doubleValue();
            int nextIndex = index + 1;
            Integer boxedIndex = index;
            double x;
            // boxedIndex is never null here, so x equals the index. For example, rates [3.2, 5.1]
            // give the points (0, 3.2) and (1, 5.1).
            if (boxedIndex != null) {
                try {
                    x = boxedIndex.intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    x = 0.0;
                }
            } else {
                x = 0.0;
            }
            series.add(x, rate);
            index = nextIndex;
        }
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(series);
        // The chart uses the activity's base context and the renderer passed in, so styling is set
        // by the caller.
        GraphicalView lineChartView = ChartFactory.getLineChartView(context.getBaseContext(), dataset, this.multiDownloadRenderer);
        // Index 0 places the chart before any existing children of the container.
        this.chartContainer.addView(lineChartView, 0);
    }
}
