/*
 * Orders InstrumentValueBean items by percentage change, computeInstrumentDiff divided by
 * preSettlementPrice and multiplied by 100, highest first; a diff of 5 against 100 gives 5.0,
 * ranked above 2.0.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.utils.computeInstrumentDiff

/**
 * [InstrumentValueBean] 涨跌幅由高到低
 */
class PercentDesc1<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues(
        computeInstrumentDiff((o2 as InstrumentValueBean).lastPrice, o2.preSettlementPrice)
                / (o2.preSettlementPrice ?: 0.0) * 100.0,
        computeInstrumentDiff((o1 as InstrumentValueBean).lastPrice, o1.preSettlementPrice)
                / (o1.preSettlementPrice ?: 0.0) * 100.0
    )

}
