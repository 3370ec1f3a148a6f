/*
 * Orders InstrumentValueBean items by lastPrice, lowest first; arguments must be non-null beans
 * for the casts to succeed.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

/**
 * [InstrumentValueBean.lastPrice] 由低到高
 */
class LastPriceAsc1<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues(
        (o1 as InstrumentValueBean).lastPrice,
        (o2 as InstrumentValueBean).lastPrice
    )

}
