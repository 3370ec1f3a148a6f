// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// Settings every child chart has. Java, so Kotlin callers get both setHeight() and the height property (also on
// Kotlin subclasses such as the app's KChartConfig).
package com.github.wangyiqian.stockchart.childchart.base;

import com.github.wangyiqian.stockchart.listener.OnHighlightListener;

public class BaseChildChartConfig {
    private int height;
    private float chartMainDisplayAreaPaddingTop, chartMainDisplayAreaPaddingBottom;
    private OnHighlightListener onHighlightListener;

    /** Height in px; 0 or less: the chart takes an equal share of what the fixed-height charts leave. */
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    /** Space in px above / below the area that values map into (room for labels). */
    public float getChartMainDisplayAreaPaddingTop() { return chartMainDisplayAreaPaddingTop; }
    public void setChartMainDisplayAreaPaddingTop(float v) { chartMainDisplayAreaPaddingTop = v; }
    public float getChartMainDisplayAreaPaddingBottom() { return chartMainDisplayAreaPaddingBottom; }
    public void setChartMainDisplayAreaPaddingBottom(float v) { chartMainDisplayAreaPaddingBottom = v; }
    public OnHighlightListener getOnHighlightListener() { return onHighlightListener; }
    public void setOnHighlightListener(OnHighlightListener l) { onHighlightListener = l; }
}
