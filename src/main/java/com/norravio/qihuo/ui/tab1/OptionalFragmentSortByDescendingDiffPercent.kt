/*
 * Builds a percentage key for each bean and compares the two keys with the arguments reversed.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.utils.computeInstrumentDiff

import java.util.Comparator

import kotlin.comparisons.compareValues

/**
 * Orders by change in percent relative to the previous settlement price, highest first.
 */
class OptionalFragmentSortByDescendingDiffPercent<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val first = o1 as InstrumentValueBean
        // A diff of 2 over a settlement of 40 gives 5.0, while a null or zero settlement divides
        // by 0.0 and gives an infinite or NaN key.
        val a = computeInstrumentDiff(first.lastPrice, first.preSettlementPrice) / (first.preSettlementPrice ?: 0.0) * 100.0
        val second = o2 as InstrumentValueBean
        val b = computeInstrumentDiff(second.lastPrice, second.preSettlementPrice) / (second.preSettlementPrice ?: 0.0) * 100.0
        return compareValues(b, a)
    }
}
