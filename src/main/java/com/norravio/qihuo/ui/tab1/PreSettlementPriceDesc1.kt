/*
 * Orders InstrumentValueBean items by the nullable preSettlementPrice, highest first; with
 * arguments swapped, a null price ends up after every number.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

/**
 * [InstrumentValueBean.preSettlementPrice] 由高到低
 */
class PreSettlementPriceDesc1<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues(
        (o2 as InstrumentValueBean).preSettlementPrice,
        (o1 as InstrumentValueBean).preSettlementPrice
    )

}
