package com.norravio.qihuo.view.kChart.kChart

import com.github.wangyiqian.stockchart.entities.IKEntity

/**
 * An index drawn over the K chart. Its series are computed from the bars; padding bars (flag 1)
 * get no value and are left out of every average.
 */
sealed class Index(
    val startText: String,
    val startTextColor: Int,
    /** The bar period ("1m", "5m", "15m", "30m", "1d") of the bars the index is computed over. */
    var interval: String,
    val labelFormatter: (Int, Float?) -> String,
) {
    /** One list per series, each as long as [list]; null where the series has no value. */
    abstract fun calculate(list: List<IKEntity>): List<List<Float?>>

    /** Moving averages of the close price, one series per period in [param] ("1,5,10,20,60"). */
    class MA(
        val param: String,
        startText: String,
        startTextColor: Int,
        interval: String,
        labelFormatter: (Int, Float?) -> String = { index, value -> "MA${periods(param)[index]}:${value ?: ""}" },
    ) : Index(startText, startTextColor, interval, labelFormatter) {
        override fun calculate(list: List<IKEntity>): List<List<Float?>> =
            periods(param).map { movingAverage(list, it) { bar -> bar.getClosePrice() } }
    }

    companion object {
        fun periods(param: String) = param.split(",").map { it.trim().toInt() }

        /**
         * The average of [value] over each real bar and the real bars before it, [n] in all; null
         * until n real bars have been seen and on padding bars.
         */
        fun movingAverage(list: List<IKEntity>, n: Int, value: (IKEntity) -> Float): List<Float?> {
            val out = ArrayList<Float?>(list.size)
            val window = ArrayDeque<Float>()
            var sum = 0.0
            list.forEach { bar ->
                if (bar.getFlag() and IKEntity.FLAG_EMPTY != 0) {
                    out.add(null)
                    return@forEach
                }
                val v = value(bar)
                window.addLast(v)
                sum += v
                if (window.size > n) sum -= window.removeFirst()
                out.add(if (window.size == n) (sum / n).toFloat() else null)
            }
            return out
        }
    }
}
