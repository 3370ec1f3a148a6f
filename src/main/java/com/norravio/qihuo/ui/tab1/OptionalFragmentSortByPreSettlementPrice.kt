/*
 * Orders beans by previous settlement price, lowest first, and a null price ranks below every
 * other in compareValues, so those beans come first.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class OptionalFragmentSortByPreSettlementPrice<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val a = (o1 as InstrumentValueBean).preSettlementPrice
        val b = (o2 as InstrumentValueBean).preSettlementPrice
        return compareValues(a, b)
    }
}
