/*
 * A quick-adapter for search results that shows the name, code and exchange name, a dominant
 * marker, and an icon chosen by whether the instrument is already in the custom list.
 */
package com.norravio.qihuo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.qihuo.R
import com.norravio.qihuo.bean.InstrumentBean

class SearchAdapter : BaseQuickAdapter<InstrumentBean, BaseViewHolder>(R.layout.adapter_search) {
    override fun convert(holder: BaseViewHolder, item: InstrumentBean) {
        holder.setText(R.id.tv_name, item.instrumentName ?: "")
        holder.setText(R.id.tv_code, item.instrumentId ?: "")
        holder.setText(R.id.tv_bourse, item.name ?: "")
        // setVisible uses INVISIBLE rather than GONE, so the marker keeps its space when hidden.
        holder.setVisible(R.id.iv_main, item.isDominant == 1)
        // Exactly one branch runs, so every row gets one of the two icons.
        if (item.isCustom) {
            holder.setImageResource(R.id.iv_like, R.mipmap.search_exist)
        } else if (!item.isCustom) {
            holder.setImageResource(R.id.iv_like, R.mipmap.search_unexist)
        }
    }
}
