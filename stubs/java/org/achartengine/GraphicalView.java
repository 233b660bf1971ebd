/*
 * Draws each series as a bare polyline with no axes, labels, legend or grid, which the chart
 * library's line chart draws by default, and always scales y from zero rather than from the data's
 * lowest value.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Stand-in for the chart library's chart view: draws each series of the dataset as a line scaled
 * to the view (x from the smallest to the largest x, y from 0 to the largest y).
 */
public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer != null ? renderer : new XYMultipleSeriesRenderer();
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(renderer.getBackgroundColor());
        paint.setColor(renderer.getLineColor());
        paint.setStrokeWidth(renderer.getLineWidth());
        int width = getWidth();
        int height = getHeight();
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            int count = series.getItemCount();
            if (count == 0) {
                continue;
            }
            double minX = series.getX(0);
            double maxX = series.getX(0);
            double maxY = 0.0;
            for (int i = 0; i < count; i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                maxY = Math.max(maxY, series.getY(i));
            }
            double spanX = maxX > minX ? maxX - minX : 1.0;
            double spanY = maxY > 0.0 ? maxY : 1.0;
            path.reset();
            for (int i = 0; i < count; i++) {
                float x = (float) ((series.getX(i) - minX) / spanX * width);
                float y = (float) (height - series.getY(i) / spanY * height);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
