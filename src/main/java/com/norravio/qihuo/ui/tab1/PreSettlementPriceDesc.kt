/*
 * Sorts instruments descending by previous settlement price; swapping p1 and p2 before
 * compareValues reverses the ascending order.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import kotlin.comparisons.compareValues

/** 按昨结降序排列 */
class PreSettlementPriceDesc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        val price1 = (p2 as InstrumentValueBean).preSettlementPrice
        val price2 = (p1 as InstrumentValueBean).preSettlementPrice
        return compareValues(price1, price2)
    }
}
