// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// A plain ViewGroup: keeps the StockChartConfig, makes one child chart per factory in it, stacks them vertically
// (fixed heights, the rest shared by charts with height <= 0; fixed heights shrink proportionally when they do not
// fit) and lets them draw. A horizontal drag moves the shown index range; released past the left / right end of the
// data by overScrollOnLoadMoreDistance px it calls OnLoadMoreListener.onLeftLoadMore / onRightLoadMore.
// No zoom and no highlight gesture.
package com.github.wangyiqian.stockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory;
import com.github.wangyiqian.stockchart.childchart.base.IChildChart;
import com.github.wangyiqian.stockchart.listener.OnLoadMoreListener;
import com.github.wangyiqian.stockchart.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

public class StockChart extends ViewGroup implements IStockChart {
    private StockChartConfig config = new StockChartConfig();
    private final List<AbsChildChartFactory<?>> builtFrom = new ArrayList<>();
    private final List<IChildChart> charts = new ArrayList<>();
    private final int touchSlop;
    private float downX, downY, lastX, pendingBars, overLeft, overRight;
    private boolean dragging;

    public StockChart(Context context) { this(context, null); }

    public StockChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public StockChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override public StockChartConfig getConfig() { return config; }

    public void setConfig(StockChartConfig config) {
        this.config = config;
        notifyChanged();
    }

    @Override
    public void notifyChanged() {
        if (!builtFrom.equals(config.getChildChartFactories())) {
            removeAllViews();
            charts.clear();
            builtFrom.clear();
            for (AbsChildChartFactory<?> f : config.getChildChartFactories()) {
                IChildChart chart = f.createChart();
                charts.add(chart);
                builtFrom.add(f);
                addView(chart.getView());
            }
        }
        requestLayout();
        invalidate();
        for (IChildChart c : charts) c.getView().invalidate();
    }

    /** Heights of the charts for the given total (or, when total < 0, their natural heights). */
    private int[] heights(int total) {
        int n = charts.size(), fixed = 0, flex = 0, flexMin = DimensionUtil.dp2px(getContext(), 20f);
        int[] h = new int[n];
        for (int i = 0; i < n; i++) {
            h[i] = Math.max(0, charts.get(i).getChartConfig().getHeight());
            if (h[i] > 0) fixed += h[i]; else flex++;
        }
        if (total < 0) {
            for (int i = 0; i < n; i++) if (h[i] == 0) h[i] = flexMin;
            return h;
        }
        int forFixed = Math.max(0, total - flex * flexMin);
        if (fixed > forFixed && fixed > 0) {
            int used = 0;
            for (int i = 0; i < n; i++) if (h[i] > 0) { h[i] = (int) ((long) h[i] * forFixed / fixed); used += h[i]; }
            fixed = used;
        }
        int left = Math.max(0, total - fixed);
        for (int i = 0, k = 0; i < n; i++) if (h[i] == 0 && flex > 0) { h[i] = left / flex + (k++ < left % flex ? 1 : 0); }
        return h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec), size = MeasureSpec.getSize(heightMeasureSpec);
        int natural = 0;
        for (int v : heights(-1)) natural += v;
        int height = mode == MeasureSpec.EXACTLY ? size : mode == MeasureSpec.AT_MOST ? Math.min(size, natural) : natural;
        int[] h = heights(height);
        for (int i = 0; i < charts.size(); i++) {
            charts.get(i).getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h[i], MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = 0;
        for (IChildChart c : charts) {
            View v = c.getView();
            v.layout(0, y, r - l, y + v.getMeasuredHeight());
            y += v.getMeasuredHeight();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(config.getBackgroundColor());
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) { return true; }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                pendingBars = overLeft = overRight = 0f;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    drag(ev.getX() - lastX);
                    lastX = ev.getX();
                }
                return true;
            // Releasing the finger ends the drag at once, with no fling, unlike the StockChart
            // library, which keeps scrolling after a quick swipe.
            case MotionEvent.ACTION_UP:
                OnLoadMoreListener l = config.getOnLoadMoreListener();
                if (dragging && l != null && config.getOverScrollAble()) {
                    if (overLeft >= config.getOverScrollOnLoadMoreDistance()) l.onLeftLoadMore();
                    else if (overRight >= config.getOverScrollOnLoadMoreDistance()) l.onRightLoadMore();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /** dx > 0 (finger to the right) shows older bars; dragging on past an end of the data counts as over-scroll. */
    private void drag(float dx) {
        if (!config.getScrollAble()) return;
        int start = config.getShowStartIndex(), end = Math.max(start, config.getShowEndIndex());
        int count = end - start + 1, maxStart = Math.max(0, config.getKEntitiesSize() - count);
        float slot = (getWidth() - config.getChartMainDisplayAreaPaddingRight()) / count;
        if (slot <= 0f) return;
        if (overLeft > 0 && dx < 0) { float u = Math.min(overLeft, -dx); overLeft -= u; dx += u; }
        if (overRight > 0 && dx > 0) { float u = Math.min(overRight, dx); overRight -= u; dx -= u; }
        if (dx > 0 && start <= 0) { overLeft += dx; return; }
        if (dx < 0 && start >= maxStart) { overRight -= dx; return; }
        pendingBars += dx / slot;
        int bars = (int) pendingBars;
        pendingBars -= bars;
        int newStart = Math.max(0, Math.min(maxStart, start - bars));
        if (newStart != start) {
            config.setShowRange(newStart, newStart + count - 1);
            for (IChildChart c : charts) c.getView().invalidate();
        }
    }
}
