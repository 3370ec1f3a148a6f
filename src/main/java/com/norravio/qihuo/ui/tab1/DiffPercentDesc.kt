/*
 * Sorts instruments descending by percentage change, using the ascending formula but swapping p1
 * and p2 before compareValues.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.utils.computeInstrumentDiff
import kotlin.comparisons.compareValues

/** 按涨跌幅百分比降序排列 */
class DiffPercentDesc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        val price1 = (p2 as InstrumentValueBean).run {
            val diff = computeInstrumentDiff(lastPrice, preSettlementPrice)
            // Example: a diff of -3 on a previous settlement of 150 gives -2, so this row sorts
            // after one at 2.5.
            diff / (preSettlementPrice ?: 0.0) * 100
        }
        val price2 = (p1 as InstrumentValueBean).run {
            val diff = computeInstrumentDiff(lastPrice, preSettlementPrice)
            diff / (preSettlementPrice ?: 0.0) * 100
        }
        return compareValues(price1, price2)
    }
}
