package com.norravio.qihuo.view.kChart.kChart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.wangyiqian.stockchart.IStockChart
import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory
import com.github.wangyiqian.stockchart.childchart.base.BaseChildChart
import com.github.wangyiqian.stockchart.childchart.base.IChildChart
import com.github.wangyiqian.stockchart.util.DimensionUtil

class KChartFactory(stockChart: IStockChart, childChartConfig: KChartConfig) :
    AbsChildChartFactory<KChartConfig>(stockChart, childChartConfig) {

    override fun createChart(): IChildChart = KChart(stockChart, childChartConfig)
}

/**
 * Candles (red up, green down), the index lines with their labels for the last shown bar, and
 * the price labels on the left.
 */
class KChart(stockChart: IStockChart, config: KChartConfig) : BaseChildChart<KChartConfig>(stockChart, config) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val defaultTextSize = DimensionUtil.sp2px(context, 9f).toFloat()
    /** The index series of the current entities (recomputed on every draw). */
    var indexValues: List<List<Float?>> = emptyList()
        private set

    override fun computeValueRange(start: Int, end: Int, out: FloatArray) {
        super.computeValueRange(start, end, out)
        indexValues = chartConfig.index?.calculate(kEntities) ?: emptyList()
        for (series in indexValues) for (i in start..end) series[i]?.let {
            out[0] = minOf(out[0], it)
            out[1] = maxOf(out[1], it)
        }
        val labels = chartConfig.leftLabelConfig
        // room for two rows of index labels at the top and for the price labels' own padding
        chartConfig.chartMainDisplayAreaPaddingTop = (labels?.textSize ?: defaultTextSize) * 2.8f + (labels?.paddingTop ?: 0f)
        chartConfig.chartMainDisplayAreaPaddingBottom = labels?.paddingBottom ?: 0f
    }

    override fun onDrawChart(canvas: Canvas) {
        val first = firstDrawIndex
        val last = lastDrawIndex
        val config = chartConfig
        val half = barSlotWidth * (1f - config.barSpaceRatio) / 2f
        paint.strokeWidth = config.hollowChartLineStrokeWidth
        var lastReal = -1
        for (i in first..last) {
            val bar = kEntities[i]
            if (isEmptyEntity(bar)) continue
            lastReal = i
            val up = bar.closePrice >= bar.openPrice
            paint.color = if (up) UP else DOWN
            val x = xOfIndex(i)
            val top = yOfValue(maxOf(bar.openPrice, bar.closePrice))
            val bottom = yOfValue(minOf(bar.openPrice, bar.closePrice))
            canvas.drawLine(x, yOfValue(bar.highPrice), x, top, paint)
            canvas.drawLine(x, bottom, x, yOfValue(bar.lowPrice), paint)
            paint.style = if (up) Paint.Style.STROKE else Paint.Style.FILL
            canvas.drawRect(x - half, top, x + half, maxOf(bottom, top + 1f), paint)
        }
        indexValues.forEachIndexed { s, series -> line(canvas, first, last, config.indexColors[s % config.indexColors.size]) { series[it] } }
        if (config.showAvgLine) line(canvas, first, last, AVG) { i -> kEntities[i].avgPrice.takeUnless { isEmptyEntity(kEntities[i]) } }
        drawLabels(canvas, lastReal)
    }

    private fun line(canvas: Canvas, first: Int, last: Int, color: Int, value: (Int) -> Float?) {
        path.reset()
        var open = false
        for (i in first..last) {
            val v = value(i)
            if (v == null) { open = false; continue }
            if (open) path.lineTo(xOfIndex(i), yOfValue(v)) else path.moveTo(xOfIndex(i), yOfValue(v))
            open = true
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = chartConfig.indexStrokeWidth
        paint.color = color
        canvas.drawPath(path, paint)
    }

    private fun drawLabels(canvas: Canvas, lastReal: Int) {
        val labels = chartConfig.leftLabelConfig
        paint.style = Paint.Style.FILL
        paint.textSize = labels?.textSize ?: defaultTextSize
        val area = mainDisplayArea
        chartConfig.index?.let { index ->
            var x = 4f
            var y = paint.textSize * 1.2f
            paint.color = index.startTextColor
            canvas.drawText(index.startText, x, y, paint)
            x += paint.measureText(index.startText) + paint.textSize
            indexValues.forEachIndexed { s, series ->
                val text = index.labelFormatter(s, if (lastReal >= 0) series[lastReal] else null)
                // a label that would run past the chart's right edge starts the second row
                if (x + paint.measureText(text) > width) { x = 4f; y += paint.textSize * 1.2f }
                paint.color = chartConfig.indexColors[s % chartConfig.indexColors.size]
                canvas.drawText(text, x, y, paint)
                x += paint.measureText(text) + paint.textSize
            }
        }
        if (labels == null || labels.count < 2 || lastReal < 0) return
        paint.color = labels.textColor
        for (i in 0 until labels.count) {
            val value = maxValue - (maxValue - minValue) * i / (labels.count - 1)
            val y = yOfValue(value) + if (i == 0) paint.textSize else if (i == labels.count - 1) 0f else paint.textSize / 2
            canvas.drawText(labels.format(value), labels.paddingEnd, minOf(y, area.bottom), paint)
        }
    }

    companion object {
        const val UP = 0xFFFF2525.toInt()
        const val DOWN = 0xFF27B148.toInt()
        const val AVG = 0xFFFFA800.toInt()
    }
}
