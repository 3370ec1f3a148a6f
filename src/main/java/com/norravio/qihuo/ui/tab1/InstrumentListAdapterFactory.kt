/*
 * Creates a new InstrumentListAdapter on every call, usable as a no-argument function.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.adapter.InstrumentListAdapter

/**
 * 合约列表
 */
object InstrumentListAdapterFactory : () -> InstrumentListAdapter {
    override fun invoke(): InstrumentListAdapter {
        return InstrumentListAdapter()
    }
}
