/*
 * Orders instrument beans by open interest, smallest first, with compareValues given the two
 * values in their natural order.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class OptionalFragmentSortByOpenInterest<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val a = (o1 as InstrumentValueBean).openInterest
        val b = (o2 as InstrumentValueBean).openInterest
        return compareValues(a, b)
    }
}
