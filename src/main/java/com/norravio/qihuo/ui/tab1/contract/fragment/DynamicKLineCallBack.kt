/*
 * Filters the K-line bars returned by a request and hands them to a listener. A bar is kept only
 * if its inr matches the fragment's current interval and its dateTime, read as yyyy-MM-dd HH:mm,
 * is later than time. On error a toast shows the message and the listener gets null.
 */
package com.norravio.qihuo.ui.tab1.contract.fragment

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.bean.MinuteParent
import com.norravio.qihuo.listener.OnDynamicKLineListener

class DynamicKLineCallBack(
    private val listener: OnDynamicKLineListener,
    private val fragment: TabContract2Fragment,
    private val time: Long
) : SimpleHttpCallBack<ArrayList<MinuteParent>> {
    override fun onError(e: ApiException?) {
        ToastUtils.showLong(e?.message)
        listener.callBack(null)
    }

    override fun onSuccess(t: ArrayList<MinuteParent>?) {
        val list = arrayListOf<MinuteParent>()
        // A null response gives the listener an empty list, not null.
        t?.forEach {
            if (fragment.interval == it.inr && TimeUtils.string2Millis(
                    it.dateTime,
                    "yyyy-MM-dd HH:mm"
                ) > time
            ) {
                list.add(it)
            }
        }
        listener.callBack(list)
    }
}
