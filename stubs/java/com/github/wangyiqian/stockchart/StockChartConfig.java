// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// The whole chart's settings, its child chart factories and its K entities with the shown index range.
// Java, so Kotlin callers get both setX() and property forms. Zoom, smooth scrolling and highlight are not rendered by
// the stand-in: their settings are only kept.
package com.github.wangyiqian.stockchart;

import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory;
import com.github.wangyiqian.stockchart.entities.IKEntity;
import com.github.wangyiqian.stockchart.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StockChartConfig {
    private final List<AbsChildChartFactory<?>> childChartFactories = new ArrayList<>();
    private final List<IKEntity> kEntities = new ArrayList<>();
    private int showStartIndex, showEndIndex;

    private int backgroundColor = 0xFFFFFFFF;
    private int gridLineColor = 0xFFEAEAEA;
    private int gridVerticalLineCount, gridHorizontalLineCount;
    private float chartMainDisplayAreaPaddingRight;
    private int highlightVerticalLineColor = 0xFF000000, highlightHorizontalLineColor = 0xFF000000;
    private boolean scaleAble, scrollAble = true, overScrollAble = true, scrollSmoothly;
    private int overScrollOnLoadMoreDistance = 50;
    private float scaleFactorMax = 1f, scaleFactorMin = 1f;
    private OnLoadMoreListener onLoadMoreListener;

    // ---- child charts

    public void addChildCharts(AbsChildChartFactory<?>... factories) { childChartFactories.addAll(Arrays.asList(factories)); }

    public List<AbsChildChartFactory<?>> getChildChartFactories() { return childChartFactories; }

    // ---- entities and the shown range (inclusive indices)

    /** Replaces the entities and shows start..end; the StockChart draws them after notifyChanged(). */
    public void setKEntities(List<? extends IKEntity> entities, int showStart, int showEnd) {
        kEntities.clear();
        kEntities.addAll(entities);
        showStartIndex = showStart;
        showEndIndex = showEnd;
    }

    /** Adds older entities before the current ones; the shown range moves with the entities it showed. */
    public void appendLeftKEntities(List<? extends IKEntity> entities) {
        kEntities.addAll(0, entities);
        showStartIndex += entities.size();
        showEndIndex += entities.size();
    }

    /** Inserts at index (0..size, size appends). The range moves along when the insert is before it or it showed the last entity. */
    public void insertKEntities(int index, List<? extends IKEntity> entities) {
        if (index < 0 || index > kEntities.size()) throw new IndexOutOfBoundsException("index " + index + ", size " + kEntities.size());
        boolean showedLast = showEndIndex >= kEntities.size() - 1;
        kEntities.addAll(index, entities);
        if (index <= showStartIndex || showedLast) {
            showStartIndex += entities.size();
            showEndIndex += entities.size();
        }
    }

    public void modifyKEntity(int index, IKEntity entity) { kEntities.set(index, entity); }

    /** The live list: callers may clear or read it directly. */
    public List<IKEntity> getKEntities() { return kEntities; }

    public int getKEntitiesSize() { return kEntities.size(); }

    public int getShowStartIndex() { return showStartIndex; }

    public int getShowEndIndex() { return showEndIndex; }

    /** Used by StockChart when the user drags. */
    void setShowRange(int start, int end) { showStartIndex = start; showEndIndex = end; }

    // ---- settings

    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int v) { backgroundColor = v; }
    public int getGridLineColor() { return gridLineColor; }
    public void setGridLineColor(int v) { gridLineColor = v; }
    public int getGridVerticalLineCount() { return gridVerticalLineCount; }
    public void setGridVerticalLineCount(int v) { gridVerticalLineCount = v; }
    public int getGridHorizontalLineCount() { return gridHorizontalLineCount; }
    public void setGridHorizontalLineCount(int v) { gridHorizontalLineCount = v; }
    /** Empty space right of the last bar, in px. */
    public float getChartMainDisplayAreaPaddingRight() { return chartMainDisplayAreaPaddingRight; }
    public void setChartMainDisplayAreaPaddingRight(float v) { chartMainDisplayAreaPaddingRight = v; }
    public int getHighlightVerticalLineColor() { return highlightVerticalLineColor; }
    public void setHighlightVerticalLineColor(int v) { highlightVerticalLineColor = v; }
    public int getHighlightHorizontalLineColor() { return highlightHorizontalLineColor; }
    public void setHighlightHorizontalLineColor(int v) { highlightHorizontalLineColor = v; }
    public boolean getScaleAble() { return scaleAble; }
    public void setScaleAble(boolean v) { scaleAble = v; }
    public boolean getScrollAble() { return scrollAble; }
    public void setScrollAble(boolean v) { scrollAble = v; }
    public boolean getOverScrollAble() { return overScrollAble; }
    public void setOverScrollAble(boolean v) { overScrollAble = v; }
    /** Pixels a drag must go past an end of the data to trigger the OnLoadMoreListener. */
    public int getOverScrollOnLoadMoreDistance() { return overScrollOnLoadMoreDistance; }
    public void setOverScrollOnLoadMoreDistance(int v) { overScrollOnLoadMoreDistance = v; }
    public boolean getScrollSmoothly() { return scrollSmoothly; }
    public void setScrollSmoothly(boolean v) { scrollSmoothly = v; }
    public float getScaleFactorMax() { return scaleFactorMax; }
    public void setScaleFactorMax(float v) { scaleFactorMax = v; }
    public float getScaleFactorMin() { return scaleFactorMin; }
    public void setScaleFactorMin(float v) { scaleFactorMin = v; }
    public OnLoadMoreListener getOnLoadMoreListener() { return onLoadMoreListener; }
    public void setOnLoadMoreListener(OnLoadMoreListener v) { onLoadMoreListener = v; }
}
