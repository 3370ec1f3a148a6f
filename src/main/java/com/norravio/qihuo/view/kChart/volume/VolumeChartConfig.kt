/*
 * Holds the settings VolumeChart reads while it draws: where the series come from, how wide the
 * bars are, stroke widths, and the colours of the average lines and their labels.
 */
package com.norravio.qihuo.view.kChart.volume

import com.github.wangyiqian.stockchart.childchart.base.BaseChildChartConfig
import com.github.wangyiqian.stockchart.childchart.base.HighlightLabelConfig

/**
 * Settings of the volume chart under the K chart: one bar per K bar and the averages of [index].
 */
class VolumeChartConfig : BaseChildChartConfig() {
    /**
     * Source of every series. When it is null, VolumeChart computes no values, its range stays 0
     * to 0, and nothing is drawn.
     */
    var index: volume? = null
    var volumeChartType: VolumeChartType = VolumeChartType.HOLLOW()
    /** Share of a bar's slot left empty between bars. */
    var barSpaceRatio = 0.2f
    var highlightLabelLeft: HighlightLabelConfig? = null
    var hollowChartLineStrokeWidth = 1f
    /**
     * Colours for the average lines and their labels, picked by series number minus one, modulo
     * the list size. With these three colours, series 1, 2 and 3 take the first, second and third
     * colour.
     */
    var indexColors = listOf(0xFF666666.toInt(), 0xFFFFD700.toInt(), 0xFF0000FF.toInt())
    var indexStrokeWidth = 1f
        private set

    /**
     * Takes whole pixels and stores them as the float the paint needs. The property's own setter
     * is private, so outside the class this is how the width changes.
     */
    fun setIndexStrokeWidth(width: Int) {
        indexStrokeWidth = width.toFloat()
    }

    sealed class VolumeChartType {
        /** Bars of rising K bars drawn as outlines, falling ones filled. */
        class HOLLOW : VolumeChartType()
    }
}
