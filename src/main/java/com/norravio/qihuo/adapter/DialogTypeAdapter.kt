/*
 * Each bind picks the background and text colour by comparing check with the row's layout
 * position, so changing check repaints rows only once they are rebound.
 */
package com.norravio.qihuo.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.qihuo.R
import com.norravio.qihuo.bean.BourseCategoryBean

/**
 * Category cells of the screening dialog grid; check holds the selected position.
 */
class DialogTypeAdapter :
    BaseQuickAdapter<BourseCategoryBean, BaseViewHolder>(R.layout.adapter_dialog_type) {
    /**
     * Defaults to 0, selecting the first category; an out-of-range value leaves every cell
     * unselected.
     */
    var check = 0
    override fun convert(holder: BaseViewHolder, item: BourseCategoryBean) {
        // A null name shows as empty text.
        holder.setText(R.id.tv_name, item.name ?: "")
        if (check == holder.layoutPosition) {
            holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_red_4_bg)
            holder.setTextColor(R.id.tv_name, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_gray_6_bg)
            holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
        }
    }
}
