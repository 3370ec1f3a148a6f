/*
 * Long-press callback carrying the bean, the pressed View and Int x and y values.
 */
package com.norravio.qihuo.listener

import android.view.View

import com.norravio.qihuo.bean.InstrumentValueBean

interface OnTabLongClickListener {
   fun onLongClick(bean: InstrumentValueBean, view: View, x:Int, y:Int)
}
