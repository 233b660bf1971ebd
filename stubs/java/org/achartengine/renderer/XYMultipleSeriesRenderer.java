package org.achartengine.renderer;

import android.graphics.Color;

/**
 * Stand-in for the chart library's renderer settings: the line colour and width and the
 * background of a line chart.
 */
public class XYMultipleSeriesRenderer {
    private int lineColor = Color.rgb(0x26, 0xC6, 0xDA);
    private float lineWidth = 4f;
    private int backgroundColor = Color.TRANSPARENT;

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
