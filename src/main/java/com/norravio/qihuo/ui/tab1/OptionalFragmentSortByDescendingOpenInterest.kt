/*
 * Ranks instrument beans by open interest, largest first, by handing the second bean's value to
 * compareValues before the first's.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class OptionalFragmentSortByDescendingOpenInterest<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val a = (o1 as InstrumentValueBean).openInterest
        val b = (o2 as InstrumentValueBean).openInterest
        return compareValues(b, a)
    }
}
