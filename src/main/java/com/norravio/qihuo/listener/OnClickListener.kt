/*
 * Single-method callback that hands an InstrumentValueBean to its implementer on click.
 */
package com.norravio.qihuo.listener

import com.norravio.qihuo.bean.InstrumentValueBean

interface OnClickListener {
     fun onClick(instrumentValueBean: InstrumentValueBean)
}
