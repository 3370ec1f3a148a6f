/*
 * Fills one row of item_lossprofit_stop_manage2 per ConditionOrderBean, with title, creation time,
 * trigger price, lot count, type, a status label and toggle-button text.
 */
package com.norravio.qihuo.ui.tab2.abpter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.qihuo.R
import com.norravio.qihuo.dao.InstrumentDao
import com.norravio.qihuo.ui.tab2.bean.ConditionOrderBean
import com.norravio.qihuo.utils.formatString

class LossprofitStopManageAdapter :
    BaseQuickAdapter<ConditionOrderBean, BaseViewHolder>(R.layout.item_lossprofit_stop_manage2, null) {
    override fun convert(holder: BaseViewHolder, item: ConditionOrderBean) {
        // Uses the instrument ID as the title when the name is empty or null.
        holder.setText(R.id.title,if (StringUtils.isEmpty(item.instrumentName)) item.instrumentId else item.instrumentName)
        holder.setText(R.id.time,item.createTime.replace("-",""))
        // Uses "0" as the tick when the instrument lookup finds nothing, and passes it with the
        // price to formatString.
        val priceTick = InstrumentDao.queryOneOfNull(item.instrumentId)?.priceTick?:"0"
        holder.setText(R.id.price,"触发价：${formatString(priceTick, item.price?:"0")}")
        holder.setText(R.id.shouNum,"手数：${item.quantity?:"0"}")
        holder.setText(R.id.typeTv,"类型：${item.profitLossTypeDesc?:""}")
        // Only "RUNNING" counts as running, so any other status, null included, shows paused and a
        // button offering run.
        if (item.status == "RUNNING"){
            holder.setText(R.id.inservice,"运行中")
            holder.setText(R.id.tab2,"暂停")
        }else{
            holder.setText(R.id.inservice,"暂停")
            holder.setText(R.id.tab2,"运行")
        }
    }
}
