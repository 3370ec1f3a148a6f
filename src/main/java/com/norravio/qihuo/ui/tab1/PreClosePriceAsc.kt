/*
 * Sorts instruments ascending by previous close price; compareValues ranks a null price below any
 * non-null one.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import kotlin.comparisons.compareValues

/** 按昨收升序排列 */
class PreClosePriceAsc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        val price1 = (p1 as InstrumentValueBean).preClosePrice
        val price2 = (p2 as InstrumentValueBean).preClosePrice
        return compareValues(price1, price2)
    }
}
