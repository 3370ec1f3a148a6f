/*
 * Comparator that ranks instrument beans by computeInstrumentDiff of last price against previous
 * settlement price, largest first.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.utils.computeInstrumentDiff

import java.util.Comparator

import kotlin.comparisons.compareValues

class OptionalFragmentSortByDescendingDiff<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val first = o1 as InstrumentValueBean
        val a = computeInstrumentDiff(first.lastPrice, first.preSettlementPrice)
        val second = o2 as InstrumentValueBean
        val b = computeInstrumentDiff(second.lastPrice, second.preSettlementPrice)
        // Passing b before a reverses the ascending order of compareValues, so the bigger diff
        // comes first.
        return compareValues(b, a)
    }
}
