/*
 * Predicate that holds one instrument id and tests any InstrumentValueBean against it.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.bean.InstrumentValueBean

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Matches beans whose instrument id equals the given one.
 */
internal class OptionalFragmentInstrumentIdMatcher(private val instrumentId: String) : Lambda<Boolean>(1), Function1<InstrumentValueBean, Boolean> {
    operator override fun invoke(it: InstrumentValueBean): Boolean {
        // The == operator compares string content, so equal ids match even when they are different
        // objects.
        return instrumentId == it.instrumentId
    }
}
