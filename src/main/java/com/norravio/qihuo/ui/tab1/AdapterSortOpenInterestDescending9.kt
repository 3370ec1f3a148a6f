/*
 * Sorts instrument beans by open interest, largest first, by comparing the second argument against
 * the first.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

/**
 * 持仓量排序
 */
class AdapterSortOpenInterestDescending9<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValuesBy(p1 as InstrumentValueBean, p0 as InstrumentValueBean) { it.openInterest }
    }
}
