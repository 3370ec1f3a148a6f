/*
 * Sorts instruments ascending by open interest; compareValues ranks a null value below any
 * non-null one.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import kotlin.comparisons.compareValues

/** 按持仓量升序排列 */
class OpenInterestAsc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        val price1 = (p1 as InstrumentValueBean).openInterest
        val price2 = (p2 as InstrumentValueBean).openInterest
        return compareValues(price1, price2)
    }
}
