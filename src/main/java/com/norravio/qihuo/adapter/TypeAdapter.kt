/*
 * A quick-adapter for category tabs. It shows each BourseCategoryBean name and colours the row at
 * index check red and all others gray; after changing check, the caller must notify for the
 * colours to update.
 */
package com.norravio.qihuo.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.qihuo.R
import com.norravio.qihuo.bean.BourseCategoryBean

class TypeAdapter : BaseQuickAdapter<BourseCategoryBean, BaseViewHolder>(R.layout.adapter_type) {
    var check = 0
    override fun convert(holder: BaseViewHolder, item: BourseCategoryBean) {
        holder.setText(R.id.tv_name, item.name ?: "")
        // layoutPosition counts any header rows, so check matches the data index only when there
        // are no headers.
        if (check == holder.layoutPosition) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#C42733"))
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#989898"))
        }
    }
}
