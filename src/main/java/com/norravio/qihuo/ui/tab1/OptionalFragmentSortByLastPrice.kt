/*
 * Orders instrument beans by last price, lowest first, and compareValues places a null price
 * before every non-null one.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class OptionalFragmentSortByLastPrice<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val a = (o1 as InstrumentValueBean).lastPrice
        val b = (o2 as InstrumentValueBean).lastPrice
        return compareValues(a, b)
    }
}
