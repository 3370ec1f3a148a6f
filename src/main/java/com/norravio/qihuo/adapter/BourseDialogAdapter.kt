/*
 * check is compared with each row's layout position on bind, so a caller must notify the adapter
 * after changing it for the colours to move.
 */
package com.norravio.qihuo.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.qihuo.R
import com.norravio.qihuo.bean.BourseDetailsBean

/**
 * Exchanges in the popup; check holds the selected position and is drawn in the highlight colour.
 */
class BourseDialogAdapter :
    BaseQuickAdapter<BourseDetailsBean, BaseViewHolder>(R.layout.adapter_bourse_dialog_item) {
    /**
     * Starts at 0, so the first row is highlighted until set; a value outside the list highlights
     * none.
     */
    var check = 0
    override fun convert(holder: BaseViewHolder, item: BourseDetailsBean) {
        holder.setText(R.id.tv_name, item.name ?: "")
        if (check == holder.layoutPosition) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#C42733"))
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
        }
    }
}
