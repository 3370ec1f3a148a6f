/*
 * Orders InstrumentValueBean items by openInterest, lowest first; both arguments must be non-null
 * beans or the casts throw.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

/**
 * [InstrumentValueBean.openInterest] 持仓量由低到高
 */
class OpenInterestAsc1<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues(
        (o1 as InstrumentValueBean).openInterest,
        (o2 as InstrumentValueBean).openInterest
    )

}
