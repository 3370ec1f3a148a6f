/*
 * Sorts instruments ascending by volume; compareValues ranks a null volume below any non-null one.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import kotlin.comparisons.compareValues

/** 按成交量升序排列 */
class VolumeAsc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        val price1 = (p1 as InstrumentValueBean).volume
        val price2 = (p2 as InstrumentValueBean).volume
        return compareValues(price1, price2)
    }
}
