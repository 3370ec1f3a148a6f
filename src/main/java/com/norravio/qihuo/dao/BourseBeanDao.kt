package com.norravio.qihuo.dao

import com.norravio.qihuo.bean.BourseBean
import com.norravio.qihuo.bean.BourseCategoryBean
import com.norravio.qihuo.bean.BourseDetailsBean
import org.litepal.LitePal

/**
 * 交易所
 */
object BourseBeanDao {

    /**
     * 保存
     */
    fun save(bourseBean: BourseBean) {
        //先删除
        LitePal.deleteAll(BourseBean::class.java)
        // Every save replaces the whole exchange tree: top records, details and categories are all
        // cleared first, so only the latest snapshot exists.
        LitePal.deleteAll(BourseDetailsBean::class.java)
        LitePal.deleteAll(BourseCategoryBean::class.java)

        // The parent is saved before its details and categories so the associations LitePal writes
        // can refer to a stored parent.
        bourseBean.save()//存顶级
        LitePal.saveAll(bourseBean.detail ?: ArrayList())//存详情
        bourseBean.detail?.forEach { detail ->
            LitePal.saveAll(detail.categories ?: ArrayList())//存详情的子类
        }
    }

    /**
     * 查询全部
     */
    fun queryBourseBean(): BourseBean? {
        // Passing true loads associated rows eagerly; with an empty table findLast returns null.
        return LitePal.findLast(BourseBean::class.java, true)
    }

    /**
     * 查询最后一次保存的数据中的交易日
     */
    fun queryDay(): String {
        // Only the tradingDay column is needed, so associations are not loaded; an empty table
        // yields an empty string.
        val findLast: BourseBean? = LitePal.findLast(BourseBean::class.java)
        return findLast?.tradingDay ?: ""
    }
}
