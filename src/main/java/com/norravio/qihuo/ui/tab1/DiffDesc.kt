/*
 * Sorts instruments in descending order of computeInstrumentDiff by passing p2's value into the
 * first slot of compareValues.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.utils.computeInstrumentDiff
import kotlin.comparisons.compareValues

/** 按涨跌额降序排列 */
class DiffDesc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        // Swapping p1 and p2 reverses the ascending order, so any null value, which compareValues
        // treats as smallest, sorts last.
        val price1 = (p2 as InstrumentValueBean).run { computeInstrumentDiff(lastPrice, preSettlementPrice) }
        val price2 = (p1 as InstrumentValueBean).run { computeInstrumentDiff(lastPrice, preSettlementPrice) }
        return compareValues(price1, price2)
    }
}
