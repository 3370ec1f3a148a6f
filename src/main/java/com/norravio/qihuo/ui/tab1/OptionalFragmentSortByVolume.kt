/*
 * Orders instrument beans by volume, smallest first, passing both values to compareValues in their
 * natural order.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class OptionalFragmentSortByVolume<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val a = (o1 as InstrumentValueBean).volume
        val b = (o2 as InstrumentValueBean).volume
        return compareValues(a, b)
    }
}
