/*
 * Two callbacks: one receives each new InstrumentValueBean, the other takes no arguments for
 * heartbeat close.
 */
package com.norravio.qihuo.listener

import com.norravio.qihuo.bean.InstrumentValueBean

interface OnWebSocketStatusListener {
        fun onResponse(newBean: InstrumentValueBean)
        fun onHeartbeatClose()
}
