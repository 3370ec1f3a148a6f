/*
 * Sorts instruments ascending by previous settlement price; compareValues ranks a null price below
 * any non-null one.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import kotlin.comparisons.compareValues

/** 按昨结升序排列 */
class PreSettlementPriceAsc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        val price1 = (p1 as InstrumentValueBean).preSettlementPrice
        val price2 = (p2 as InstrumentValueBean).preSettlementPrice
        return compareValues(price1, price2)
    }
}
