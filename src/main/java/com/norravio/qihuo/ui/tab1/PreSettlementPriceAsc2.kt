/*
 * Orders InstrumentValueBean items by the nullable preSettlementPrice, lowest first; compareValues
 * places a null price ahead of every number.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

/**
 * [InstrumentValueBean.preSettlementPrice] 由低到高
 */
class PreSettlementPriceAsc2<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues(
        (o1 as InstrumentValueBean).preSettlementPrice,
        (o2 as InstrumentValueBean).preSettlementPrice
    )

}
