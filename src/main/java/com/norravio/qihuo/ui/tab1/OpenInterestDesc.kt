/*
 * Sorts instruments descending by open interest; p1 and p2 are swapped before compareValues, so
 * larger values come first.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import kotlin.comparisons.compareValues

/** 按持仓量降序排列 */
class OpenInterestDesc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        val price1 = (p2 as InstrumentValueBean).openInterest
        val price2 = (p1 as InstrumentValueBean).openInterest
        return compareValues(price1, price2)
    }
}
