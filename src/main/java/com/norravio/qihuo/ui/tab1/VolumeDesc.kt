/*
 * Sorts instruments descending by volume; p1 and p2 are swapped before compareValues, so larger
 * volumes come first.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean
import kotlin.comparisons.compareValues

/** 按成交量降序排列 */
class VolumeDesc<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        val price1 = (p2 as InstrumentValueBean).volume
        val price2 = (p1 as InstrumentValueBean).volume
        return compareValues(price1, price2)
    }
}
