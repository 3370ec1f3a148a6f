// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// Base of a child chart view: the StockChart sizes it; it maps the shown index range across its width and a value
// range onto its main display area, draws the grid, then calls onDrawChart. Subclasses supply the value range
// (computeValueRange; by default the low..high of the shown bars) and the drawing.
package com.github.wangyiqian.stockchart.childchart.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.github.wangyiqian.stockchart.IStockChart;
import com.github.wangyiqian.stockchart.StockChartConfig;
import com.github.wangyiqian.stockchart.entities.IKEntity;

import java.util.List;

public abstract class BaseChildChart<C extends BaseChildChartConfig> extends View implements IChildChart {
    private final IStockChart stockChart;
    private final C chartConfig;
    private final RectF mainDisplayArea = new RectF();
    private final float[] range = new float[2];
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected BaseChildChart(IStockChart stockChart, C chartConfig) {
        super(stockChart.getContext());
        this.stockChart = stockChart;
        this.chartConfig = chartConfig;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1f);
    }

    @Override public View getView() { return this; }

    @Override public C getChartConfig() { return chartConfig; }

    public IStockChart getStockChart() { return stockChart; }

    public StockChartConfig getStockChartConfig() { return stockChart.getConfig(); }

    public List<IKEntity> getKEntities() { return getStockChartConfig().getKEntities(); }

    public static boolean isEmptyEntity(IKEntity e) { return (e.getFlag() & IKEntity.FLAG_EMPTY) != 0; }

    /** First shown index (the config's, not clamped to the list). */
    public int getStartIndex() { return getStockChartConfig().getShowStartIndex(); }

    /** Last shown index, inclusive. */
    public int getEndIndex() { return Math.max(getStartIndex(), getStockChartConfig().getShowEndIndex()); }

    /** First / last index that is both shown and in the list (last < first when nothing is). */
    public int getFirstDrawIndex() { return Math.max(0, getStartIndex()); }

    public int getLastDrawIndex() { return Math.min(getKEntities().size() - 1, getEndIndex()); }

    /** The area values map into: the view less the config's top/bottom padding and the StockChart's right padding. */
    public RectF getMainDisplayArea() {
        mainDisplayArea.set(0f, chartConfig.getChartMainDisplayAreaPaddingTop(),
                getWidth() - getStockChartConfig().getChartMainDisplayAreaPaddingRight(),
                getHeight() - chartConfig.getChartMainDisplayAreaPaddingBottom());
        return mainDisplayArea;
    }

    /** Width of one bar's slot: the main area's width over the shown range's length. */
    public float getBarSlotWidth() { return getMainDisplayArea().width() / (getEndIndex() - getStartIndex() + 1); }

    /** x of the centre of bar index's slot. */
    public float xOfIndex(int index) { return getMainDisplayArea().left + (index - getStartIndex() + 0.5f) * getBarSlotWidth(); }

    /** Index whose slot holds x (may lie outside the list). */
    public int indexOfX(float x) { return getStartIndex() + (int) Math.floor((x - getMainDisplayArea().left) / getBarSlotWidth()); }

    /** Value range of the current draw (set before onDrawChart). */
    public float getMinValue() { return range[0]; }

    public float getMaxValue() { return range[1]; }

    public float yOfValue(float value) {
        RectF a = getMainDisplayArea();
        return a.bottom - (value - range[0]) / (range[1] - range[0]) * a.height();
    }

    public float valueOfY(float y) {
        RectF a = getMainDisplayArea();
        return range[0] + (a.bottom - y) / a.height() * (range[1] - range[0]);
    }

    /** Writes {min, max} for the bars start..end (both in the list) into out; default: lowest low .. highest high, padding bars skipped. */
    protected void computeValueRange(int start, int end, float[] out) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        List<IKEntity> list = getKEntities();
        for (int i = start; i <= end; i++) {
            IKEntity e = list.get(i);
            if (isEmptyEntity(e)) continue;
            min = Math.min(min, e.getLowPrice());
            max = Math.max(max, e.getHighPrice());
        }
        out[0] = min;
        out[1] = max;
    }

    /** Whether the StockChart's grid is drawn behind this chart. */
    protected boolean drawsGrid() { return true; }

    /** Draws the chart; the value range, getMainDisplayArea() and xOfIndex/yOfValue are ready. */
    protected abstract void onDrawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        range[0] = Float.MAX_VALUE;
        range[1] = -Float.MAX_VALUE;
        if (getFirstDrawIndex() <= getLastDrawIndex()) computeValueRange(getFirstDrawIndex(), getLastDrawIndex(), range);
        if (range[0] > range[1]) { range[0] = 0f; range[1] = 1f; }
        if (range[0] == range[1]) { range[0] -= 1f; range[1] += 1f; }
        if (drawsGrid()) drawGrid(canvas);
        onDrawChart(canvas);
    }

    private void drawGrid(Canvas canvas) {
        StockChartConfig c = getStockChartConfig();
        gridPaint.setColor(c.getGridLineColor());
        float w = getWidth(), h = getHeight();
        for (int i = 1; i <= c.getGridVerticalLineCount(); i++) {
            float x = w * i / (c.getGridVerticalLineCount() + 1);
            canvas.drawLine(x, 0f, x, h, gridPaint);
        }
        RectF a = getMainDisplayArea();
        canvas.drawLine(0f, 0f, w, 0f, gridPaint); // separates the stacked charts
        for (int i = 1; i <= c.getGridHorizontalLineCount(); i++) {
            float y = a.top + a.height() * i / (c.getGridHorizontalLineCount() + 1);
            canvas.drawLine(0f, y, w, y, gridPaint);
        }
    }
}
