/*
 * Stores and edits the quote header columns in the local LitePal database. A list is saved once
 * and read back sorted by seq, and later changed in place by headId, either its show flag or its
 * seq.
 */
package com.norravio.qihuo.dao

import androidx.core.content.contentValuesOf
import com.norravio.qihuo.bean.HeadHqBean
import org.litepal.LitePal

/**
 * 行情中的竖列
 */
object HeadHqDao {

    //保存竖行
    fun save(list: ArrayList<HeadHqBean>) {
        LitePal.saveAll(list)
    }

    /**
     * 是否存在数据
     */
    fun queryIsExist(): Boolean {
        return LitePal.isExist(HeadHqBean::class.java)
    }

    /**
     * 查询全部
     */
    fun queryAll(): MutableList<HeadHqBean> {
        // Rows come back ascending by seq, so the order written by updateHeadSequence is the
        // display order.
        val find = LitePal.order("seq ").find(HeadHqBean::class.java)
        return find
    }

    /**
     * 更新是否显示
     */
    fun updateHeadIsShow(headId: String, show: Boolean) {
        LitePal.updateAll(
            HeadHqBean::class.java,
            contentValuesOf(HeadHqBean::show.name to show),
            "headId = ?",
            headId
        )
    }

    /**
     * 更新排列顺序
     */
    fun updateHeadSequence(list: ArrayList<HeadHqBean>) {
        list.forEach {
            LitePal.updateAll(
                HeadHqBean::class.java,
                contentValuesOf(HeadHqBean::seq.name to it.seq),
                "headId = ?",
                it.headId
            )
        }
    }

}
