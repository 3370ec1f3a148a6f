/*
 * Comparator that orders instrument beans by computeInstrumentDiff of last price against previous
 * settlement price, smallest change first.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.utils.computeInstrumentDiff

import java.util.Comparator

import kotlin.comparisons.compareValues

class OptionalFragmentSortByDiff<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val first = o1 as InstrumentValueBean
        val a = computeInstrumentDiff(first.lastPrice, first.preSettlementPrice)
        val second = o2 as InstrumentValueBean
        val b = computeInstrumentDiff(second.lastPrice, second.preSettlementPrice)
        // The operands stay in natural order, unlike the descending variant, so negative diffs
        // come before positive ones.
        return compareValues(a, b)
    }
}
