package com.norravio.qihuo.listener

import com.norravio.qihuo.bean.MinuteParent

interface OnDynamicKLineListener {
        fun callBack(list:ArrayList<MinuteParent>)
}
