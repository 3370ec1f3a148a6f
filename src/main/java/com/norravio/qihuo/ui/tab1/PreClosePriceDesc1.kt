/*
 * Orders InstrumentValueBean items by preClosePrice, highest first, because o2's price is handed
 * to compareValues before o1's.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

/**
 * [InstrumentValueBean.preClosePrice] 由高到低
 */
class PreClosePriceDesc1<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues(
        (o2 as InstrumentValueBean).preClosePrice,
        (o1 as InstrumentValueBean).preClosePrice
    )

}
