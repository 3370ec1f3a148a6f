/*
 * Supplies the fragment's list adapter as a zero-argument function object, and every invoke builds
 * a new InstrumentAdapter rather than reusing one.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.adapter.InstrumentAdapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Creates the fragment's instrument list adapter.
 */
internal object OptionalFragmentContentAdapterFactory: Lambda<InstrumentAdapter>(0), Function0<InstrumentAdapter> {
    override fun invoke(): InstrumentAdapter {
        return InstrumentAdapter()
    }
}
