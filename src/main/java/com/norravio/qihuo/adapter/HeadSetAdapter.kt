/*
 * Rows show a head column's name and its show flag, and onMove reorders the backing list during a
 * drag.
 */
package com.norravio.qihuo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.qihuo.R
import com.norravio.qihuo.bean.HeadHqBean

/**
 * 行情表头设置：名称与是否显示的开关
 */
class HeadSetAdapter : BaseQuickAdapter<HeadHqBean, BaseViewHolder>(R.layout.adapter_head_set) {
    override fun convert(holder: BaseViewHolder, item: HeadHqBean) {
        holder.setText(R.id.tv_name, item.headName)
        holder.getView<androidx.appcompat.widget.SwitchCompat>(R.id.switch_show).isChecked = item.show
    }

    /**
     * Moves the item within the backing list while it is dragged.
     */
    fun onMove(sourcePosition: Int, targetPosition: Int) {
        val item = data[sourcePosition]

        // Removes and then inserts: moving 0 to 2 in [A, B, C] gives [B, C, A], and targetPosition
        // indexes the list after the removal.
        data.removeAt(sourcePosition)
        data.add(targetPosition, item)
        notifyItemMoved(sourcePosition, targetPosition)
    }
}
