/*
 * Orders InstrumentValueBean items by computeInstrumentDiff of last price against previous
 * settlement price, smallest first; both arguments must be non-null beans or the casts throw.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.utils.computeInstrumentDiff

/**
 * 涨跌由低到高
 */
class DiffAsc2<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues(
        computeInstrumentDiff((o1 as InstrumentValueBean).lastPrice, o1.preSettlementPrice),
        computeInstrumentDiff((o2 as InstrumentValueBean).lastPrice, o2.preSettlementPrice)
    )

}
