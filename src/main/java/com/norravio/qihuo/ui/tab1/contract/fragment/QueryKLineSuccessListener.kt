/*
 * Appends any bars it receives to the list t it holds. It then always calls the fragment's
 * loadLastData with t, the instrument and the page, so a null or empty result still goes on
 * loading.
 */
package com.norravio.qihuo.ui.tab1.contract.fragment

import com.norravio.qihuo.bean.InstrumentBean
import com.norravio.qihuo.bean.MinuteParent
import com.norravio.qihuo.listener.OnDynamicKLineListener

class QueryKLineSuccessListener(
    private val t: ArrayList<MinuteParent>,
    private val fragment: TabContract2Fragment,
    private val instrumentBean: InstrumentBean,
    private val page: Int
) : OnDynamicKLineListener {
    override fun callBack(list: ArrayList<MinuteParent>?) {
        if (!list.isNullOrEmpty()) {
            t.addAll(list)
        }
        fragment.loadLastData(instrumentBean, page, t)
    }

}
