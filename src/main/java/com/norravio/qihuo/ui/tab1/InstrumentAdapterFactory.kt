/*
 * Creates a new InstrumentAdapter on every invoke, as a no-argument function object.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.adapter.InstrumentAdapter

/**
 * 构造合约适配器的 lambda 语法块
 */
private object InstrumentAdapterFactory : () -> InstrumentAdapter {
    override fun invoke() = InstrumentAdapter()
}
