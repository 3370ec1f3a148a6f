/*
 * Orders instrument beans by descending volume; swapping p0 and p1 in compareValuesBy reverses
 * natural order.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

/**
 * 按成交量降序排列
 */
class AdapterSortVolumeDescending8<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValuesBy(p1 as InstrumentValueBean, p0 as InstrumentValueBean) { it.volume }
    }
}
