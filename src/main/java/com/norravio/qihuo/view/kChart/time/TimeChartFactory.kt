package com.norravio.qihuo.view.kChart.time

import android.graphics.Canvas
import android.graphics.Paint
import com.blankj.utilcode.util.TimeUtils
import com.github.wangyiqian.stockchart.IStockChart
import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory
import com.github.wangyiqian.stockchart.childchart.base.BaseChildChart
import com.github.wangyiqian.stockchart.childchart.base.IChildChart
import com.github.wangyiqian.stockchart.childchart.timebar.TimeBarConfig
import com.github.wangyiqian.stockchart.util.DimensionUtil

class TimeChartFactory(stockChart: IStockChart, childChartConfig: TimeBarConfig) :
    AbsChildChartFactory<TimeBarConfig>(stockChart, childChartConfig) {

    override fun createChart(): IChildChart = TimeChart(stockChart, childChartConfig)
}

/**
 * The time bar under the K charts: the time of the bar under each vertical grid line, as the
 * config's type says (minutes "HH:mm", five minutes and up "MM-dd HH:mm", days "yyyy-MM-dd").
 */
class TimeChart(stockChart: IStockChart, config: TimeBarConfig) : BaseChildChart<TimeBarConfig>(stockChart, config) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DimensionUtil.sp2px(context, 9f).toFloat()
        color = 0xFF666666.toInt()
        textAlign = Paint.Align.CENTER
    }

    override fun drawsGrid() = false

    override fun onDrawChart(canvas: Canvas) {
        canvas.drawColor(chartConfig.backGroundColor)
        val pattern = when (chartConfig.type) {
            is TimeBarConfig.Type.Day -> "yyyy-MM-dd"
            is TimeBarConfig.Type.FiveMinutes -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        if (firstDrawIndex > lastDrawIndex) return
        val lines = stockChartConfig.gridVerticalLineCount
        val y = (height + paint.textSize) / 2f - paint.descent() / 2f
        var free = 0f // labels that would overlap the one before are left out
        for (n in 0..lines + 1) {
            val x = width.toFloat() * n / (lines + 1)
            val i = indexOfX(minOf(x, width - 1f)).coerceIn(firstDrawIndex, lastDrawIndex)
            if (isEmptyEntity(kEntities[i])) continue
            val text = TimeUtils.millis2String(kEntities[i].time, pattern)
            val half = paint.measureText(text) / 2f
            val cx = x.coerceIn(half, width - half)
            if (cx - half < free) continue
            canvas.drawText(text, cx, y, paint)
            free = cx + half + paint.textSize / 2
        }
    }
}
