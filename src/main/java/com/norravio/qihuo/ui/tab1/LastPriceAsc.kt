/*
 * Sorts instruments ascending by last price; compareValues treats null as smaller than any value,
 * so null prices come first.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import kotlin.comparisons.compareValues

/** 按最新价升序排列 */
class LastPriceAsc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        val price1 = (p1 as InstrumentValueBean).lastPrice
        val price2 = (p2 as InstrumentValueBean).lastPrice
        return compareValues(price1, price2)
    }
}
