/*
 * Orders InstrumentValueBean items by preClosePrice, lowest first; both arguments must be non-null
 * beans for the casts to succeed.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

/**
 * [InstrumentValueBean.preClosePrice] 由低到高
 */
class PreClosePriceAsc2<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues(
        (o1 as InstrumentValueBean).preClosePrice,
        (o2 as InstrumentValueBean).preClosePrice
    )

}
