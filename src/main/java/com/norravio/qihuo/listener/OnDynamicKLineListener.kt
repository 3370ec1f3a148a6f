/*
 * Three callbacks with empty default bodies, so implementers override only the ones they need: a
 * list, a bar, or a failure time.
 */
package com.norravio.qihuo.listener

import com.norravio.qihuo.bean.MinuteParent
import com.norravio.qihuo.bean.SimpleBarBean

interface OnDynamicKLineListener {
        fun callBack(list:ArrayList<MinuteParent>?) {}

        fun done(bar: SimpleBarBean?) {}

        fun failed(time: Long) {}
}
