/*
 * Turns a list of K bars into the volume chart's series, each indexed like the input list.
 */
package com.norravio.qihuo.view.kChart.volume

import com.github.wangyiqian.stockchart.entities.IKEntity
import com.norravio.qihuo.view.kChart.kChart.Index

/**
 * The volume chart's series: the bar's own value, then its 5, 10 and 20 bar averages, all of
 * getVolume(); padding bars (flag 1) get none. [labelFormatter] gets the series number and value.
 */
@Suppress("ClassName")
class volume(val labelFormatter: (Int, Float?) -> String) {
    fun calculate(list: List<IKEntity>): List<List<Float?>> {
        val value = { bar: IKEntity -> bar.getVolume().toFloat() }
        // A bar whose flag has FLAG_EMPTY set yields null, so VolumeChart neither draws a bar for
        // it nor counts it in the range.
        val bars = list.map { bar -> if (bar.getFlag() and IKEntity.FLAG_EMPTY != 0) null else value(bar) }
        // The series order is fixed. Series 0 is the volume itself and series 1 to 3 are the 5, 10
        // and 20 bar averages, which VolumeChart draws as lines in indexColors order.
        return listOf(bars) + listOf(5, 10, 20).map { Index.movingAverage(list, it, value) }
    }
}
