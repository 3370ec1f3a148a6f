package com.norravio.qihuo.view.kChart.kChart

import android.graphics.Color
import com.github.wangyiqian.stockchart.childchart.base.BaseChildChartConfig
import com.github.wangyiqian.stockchart.childchart.base.HighlightLabelConfig

/**
 * Settings of the K chart: candles, the index lines over them and the price labels on the left.
 */
class KChartConfig(
    var kChartType: KChartType = KChartType.HOLLOW(),
    var index: Index? = null,
    var indexColors: List<Int> = listOf(Color.BLACK),
    var indexStrokeWidth: Float = 1f,
    /** Share of a candle's slot left empty between candles. */
    var barSpaceRatio: Float = 0.2f,
    /** Draws the bars' average price as a line. */
    var showAvgLine: Boolean = false,
    var leftLabelConfig: LabelConfig? = null,
    var highlightLabelLeft: HighlightLabelConfig? = null,
    var hollowChartLineStrokeWidth: Float = 1f,
) : BaseChildChartConfig() {

    sealed class KChartType {
        /** Rising candles drawn as outlines, falling ones filled. */
        class HOLLOW : KChartType()
    }

    /** [count] price labels spread from the top to the bottom of the price range, at the left edge. */
    class LabelConfig(
        val count: Int,
        val format: (Float) -> String = { it.toString() },
        val textSize: Float = 20f,
        val textColor: Int = Color.GRAY,
        val paddingEnd: Float = 0f,
        val paddingTop: Float = 0f,
        val paddingBottom: Float = 0f,
    )
}
