/*
 * A quick-adapter for editing the optional list. Each row shows the name, code, dominant marker, a
 * move-to-top icon and a check icon. The check map records selected instruments by instrumentId,
 * and onMove reorders the data for drag sorting.
 */
package com.norravio.qihuo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.qihuo.R
import com.norravio.qihuo.bean.InstrumentValueBean

class OptionalSetAdapter:BaseQuickAdapter<InstrumentValueBean, BaseViewHolder>(R.layout.adapter_optional_set) {
    /**
     * Selected items are keyed by instrumentId; convert only reads the keys, so the caller must
     * notify the adapter after editing the map.
     */
    var check = linkedMapOf<String, InstrumentValueBean>()
    override fun convert(holder: BaseViewHolder, item: InstrumentValueBean) {
        holder.setText(R.id.tv_name, item.instrumentName?:"")
        holder.setText(R.id.tv_code, item.instrumentId?:"")
        holder.setGone(R.id.iv_main, item.isDominant != 1)
        // The top icon is hidden on layout position 0 and shown on every other row.
        holder.setGone(R.id.iv_top, holder.layoutPosition == 0)
        if (check.containsKey(item.instrumentId)) {
            holder.setImageResource(R.id.iv_check, R.mipmap.icon_optional_check)
        } else {
            holder.setImageResource(R.id.iv_check, R.mipmap.icon_optional_uncheck)
        }
    }

    /**
     * The item is removed and then reinserted at the target; moving 1 to 3 in [A,B,C,D] gives
     * [A,C,D,B].
     */
    fun onMove(sourcePosition: Int, targetPosition: Int) {
        val item = data[sourcePosition]

        data.removeAt(sourcePosition)
        data.add(targetPosition, item)
        notifyItemMoved(sourcePosition, targetPosition)
    }
}
