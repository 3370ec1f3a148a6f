/*
 * Ranks beans by previous settlement price, highest first, and a null price counts as smallest in
 * compareValues, so those beans end up last.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class OptionalFragmentSortByDescendingPreSettlementPrice<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val a = (o1 as InstrumentValueBean).preSettlementPrice
        val b = (o2 as InstrumentValueBean).preSettlementPrice
        return compareValues(b, a)
    }
}
