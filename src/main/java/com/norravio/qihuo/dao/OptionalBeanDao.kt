/*
 * Holds the watchlist locally in LitePal, with seq as the display order. The bulk save renumbers
 * the list and replaces the whole table, and the single save appends after the highest seq.
 * pinnedTop writes back seq values that the caller has already set on each item.
 */
package com.norravio.qihuo.dao

import androidx.core.content.contentValuesOf
import com.norravio.qihuo.bean.OptionalBean
import org.litepal.LitePal

/**
 * 自選數據
 */
object OptionalBeanDao {

    /**
     * 保存
     */
     fun save(list: ArrayList<OptionalBean>) {
        // seq is renumbered from list position, e.g. three items get 1, 2 and 3, whatever seq they
        // carried before.
        list.forEachIndexed { index, optionalBean ->
            optionalBean.seq = index + 1
            // Clearing the saved state makes saveAll insert new rows instead of updating ids that
            // deleteAll has just removed.
            optionalBean.clearSavedState()
        }
        deleteAll()
        LitePal.saveAll(list)
    }

    fun save(optionalBean: OptionalBean){
        // A new item goes last: if the highest stored seq is 4, it gets 5.
        optionalBean.seq = LitePal.max(optionalBean::class.java,OptionalBean::seq.name,
            Int::class.java)+1
        optionalBean.save()
    }

    /**
     * 删除
     */
    fun deleteAll() {
        LitePal.deleteAll(OptionalBean::class.java)
    }

    /**
     * 删除单项自选
     */
    fun deleteForInstrumentId(instrumentId: String) {
        LitePal.deleteAll(
            OptionalBean::class.java,
            "instrumentId = ?",
            instrumentId
        )
    }

    /**
     * 是否存在数据
     */
    fun isExistData(): Boolean {
        val findAll = LitePal.findAll(OptionalBean::class.java)
        return !findAll.isNullOrEmpty()
    }
    /**
     * 查询
     */
    fun queryAll(): ArrayList<OptionalBean> {
        return LitePal.order(OptionalBean::seq.name).find(OptionalBean::class.java) as ArrayList<OptionalBean>
    }

    /**
     * 判断自选是否已存在
     */
    fun isExistOptional(instrumentId: String): Boolean{
        return LitePal.isExist(OptionalBean::class.java,
            "instrumentId = ?",
            instrumentId
            )
    }

    /**
     * 置顶功能
     */

    fun pinnedTop(list: ArrayList<OptionalBean>){
        // Only seq is written, matched by instrumentId; items whose id has no stored row change
        // nothing.
        list.forEach{
            LitePal.updateAll(OptionalBean::class.java,
            contentValuesOf(OptionalBean::seq.name to it.seq),
            "instrumentId = ?",
            it.instrumentId)
        }
    }
}
