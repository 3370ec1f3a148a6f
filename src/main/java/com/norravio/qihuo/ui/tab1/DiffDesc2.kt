/*
 * Orders InstrumentValueBean items by computeInstrumentDiff of last price against previous
 * settlement price, largest first, because o2's value is passed to compareValues before o1's.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.utils.computeInstrumentDiff

/**
 * 涨跌由高到低
 */
class DiffDesc2<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues(
        computeInstrumentDiff((o2 as InstrumentValueBean).lastPrice, o2.preSettlementPrice),
        computeInstrumentDiff((o1 as InstrumentValueBean).lastPrice, o1.preSettlementPrice)
    )

}
