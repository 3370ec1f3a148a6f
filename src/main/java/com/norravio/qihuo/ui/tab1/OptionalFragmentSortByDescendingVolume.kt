/*
 * Ranks instrument beans by volume, largest first, by swapping the operands given to
 * compareValues, and equal volumes compare as 0.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class OptionalFragmentSortByDescendingVolume<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val a = (o1 as InstrumentValueBean).volume
        val b = (o2 as InstrumentValueBean).volume
        return compareValues(b, a)
    }
}
