/*
 * Sorts instruments descending by last price by giving p2's value to compareValues first, so a
 * null price, ranked smallest, ends up last.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import kotlin.comparisons.compareValues

/** 按最新价降序排列 */
class LastPriceDesc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        val price1 = (p2 as InstrumentValueBean).lastPrice
        val price2 = (p1 as InstrumentValueBean).lastPrice
        return compareValues(price1, price2)
    }
}
