/*
 * Acts as a no-argument function returning a new InstrumentNameAdapter each time it is invoked.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.adapter.InstrumentNameAdapter

/**
 * dec: 合约
 */
object InstrumentNameAdapterFactory : () -> InstrumentNameAdapter {
    override fun invoke(): InstrumentNameAdapter {
        return InstrumentNameAdapter()
    }
}
