/*
 * Sorts instrument beans by volume, largest first, by passing both arguments to compareValuesBy
 * reversed.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

/**
 * 按成交量降序排列
 */
class AdapterSortVolumeDescending7<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValuesBy(p1 as InstrumentValueBean, p0 as InstrumentValueBean) { it.volume }
    }
}
