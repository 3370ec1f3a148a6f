/*
 * Draws the volume panel that sits below the K chart. The factory hands the library a VolumeChart
 * built on the shared config. When the library asks the chart for its value range, the chart
 * computes every series from the K bars and caches it in values. The draw reads that cache
 * afterwards, so nothing is drawn until a range has been computed. Series 0 becomes one bar per K
 * bar, every later series becomes a line, and each series gets one label at the top left for the
 * last real bar shown.
 */
package com.norravio.qihuo.view.kChart.volume

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.wangyiqian.stockchart.IStockChart
import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory
import com.github.wangyiqian.stockchart.childchart.base.BaseChildChart
import com.github.wangyiqian.stockchart.childchart.base.IChildChart
import com.github.wangyiqian.stockchart.util.DimensionUtil
import com.norravio.qihuo.view.kChart.kChart.KChart

class VolumeChartFactory(stockChart: IStockChart, childChartConfig: VolumeChartConfig) :
    AbsChildChartFactory<VolumeChartConfig>(stockChart, childChartConfig) {

    override fun createChart(): IChildChart = VolumeChart(stockChart, childChartConfig)
}

/**
 * Volume bars coloured like their K bars, the average lines over them, and the labels of the last
 * shown bar at the top left. The range runs from 0 to the highest shown value.
 */
class VolumeChart(stockChart: IStockChart, config: VolumeChartConfig) :
    BaseChildChart<VolumeChartConfig>(stockChart, config) {
    /**
     * One paint serves bars, lines and labels, so every drawing step sets style, width and colour
     * before it draws. Its 9sp text size also sets the top padding.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = DimensionUtil.sp2px(context, 9f).toFloat() }
    private val path = Path()
    var values: List<List<Float?>> = emptyList()
        private set

    init {
        // Each label row takes 1.2 text heights, so two rows take 2.4. The remaining 0.4 of 2.8 is
        // margin above the bars.
        config.chartMainDisplayAreaPaddingTop = paint.textSize * 2.8f // two rows of labels
    }

    override fun computeValueRange(start: Int, end: Int, out: FloatArray) {
        // Recomputes every series over all K bars on each range request and keeps them for the
        // draw that follows.
        values = chartConfig.index?.calculate(kEntities) ?: emptyList()
        // The low end is pinned at 0 so bars rise from the bottom. The top is the largest non-null
        // value of any series within start..end, and it stays 0 when they are all null.
        out[0] = 0f
        out[1] = 0f
        for (series in values) for (i in start..end) series[i]?.let { out[1] = maxOf(out[1], it) }
    }

    override fun onDrawChart(canvas: Canvas) {
        val first = firstDrawIndex
        val last = lastDrawIndex
        if (values.isEmpty() || first > last) return
        // Half a bar's width. With a 10px slot and a ratio of 0.2, the bar is 8px wide, so it
        // spans 4px on each side of the index's x.
        val half = barSlotWidth * (1f - chartConfig.barSpaceRatio) / 2f
        val zero = yOfValue(0f)
        paint.strokeWidth = chartConfig.hollowChartLineStrokeWidth
        var lastReal = -1
        for (i in first..last) {
            // Padding bars hold null in series 0 and get no bar. lastReal ends on the last index
            // that got a bar, and the labels below show that index.
            val v = values[0][i] ?: continue
            lastReal = i
            val bar = kEntities[i]
            // A K bar whose close equals its open counts as rising, so its volume bar is drawn as
            // an outline.
            val up = bar.closePrice >= bar.openPrice
            paint.color = if (up) KChart.UP else KChart.DOWN
            paint.style = if (up) Paint.Style.STROKE else Paint.Style.FILL
            canvas.drawRect(xOfIndex(i) - half, yOfValue(v), xOfIndex(i) + half, zero, paint)
        }
        // Each average becomes one path. A null value ends the current run, so the next value
        // starts a new segment with moveTo instead of joining across the gap.
        for (s in 1 until values.size) {
            path.reset()
            var open = false
            for (i in first..last) {
                val v = values[s][i]
                if (v == null) { open = false; continue }
                if (open) path.lineTo(xOfIndex(i), yOfValue(v)) else path.moveTo(xOfIndex(i), yOfValue(v))
                open = true
            }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = chartConfig.indexStrokeWidth
            paint.color = chartConfig.indexColors[(s - 1) % chartConfig.indexColors.size]
            canvas.drawPath(path, paint)
        }
        // The labels need the index's formatter, so without an index no labels are drawn.
        val index = chartConfig.index ?: return
        paint.style = Paint.Style.FILL
        var x = 4f
        var y = paint.textSize * 1.2f
        // Writes one label per series: series 0 in dark grey, the averages in their line colour.
        // When no real bar is shown, the formatter gets null for every series.
        values.indices.forEach { s ->
            val text = index.labelFormatter(s, if (lastReal >= 0) values[s][lastReal] else null)
            // a label that would run past the chart's right edge starts the second row
            if (x + paint.measureText(text) > width) { x = 4f; y += paint.textSize * 1.2f }
            paint.color = if (s == 0) 0xFF333333.toInt() else chartConfig.indexColors[(s - 1) % chartConfig.indexColors.size]
            canvas.drawText(text, x, y, paint)
            // The next label starts one text height after the end of this one.
            x += paint.measureText(text) + paint.textSize
        }
    }
}
