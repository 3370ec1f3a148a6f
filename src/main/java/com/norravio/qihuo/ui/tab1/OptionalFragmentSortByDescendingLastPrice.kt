/*
 * Ranks instrument beans by last price, highest first, and compareValues treats a null price as
 * smallest, so it sorts last.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class OptionalFragmentSortByDescendingLastPrice<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val a = (o1 as InstrumentValueBean).lastPrice
        val b = (o2 as InstrumentValueBean).lastPrice
        return compareValues(b, a)
    }
}
