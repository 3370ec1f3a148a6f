/*
 * Sorts instruments in ascending order of the value computeInstrumentDiff derives from each one's
 * last price and previous settlement price.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.utils.computeInstrumentDiff
import kotlin.comparisons.compareValues

/** 按涨跌额升序排列 */
class DiffAsc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        // The unchecked cast throws ClassCastException for any element that is not an
        // InstrumentValueBean.
        val price1 = (p1 as InstrumentValueBean).run { computeInstrumentDiff(lastPrice, preSettlementPrice) }
        val price2 = (p2 as InstrumentValueBean).run { computeInstrumentDiff(lastPrice, preSettlementPrice) }
        return compareValues(price1, price2)
    }
}
