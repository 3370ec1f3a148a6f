/*
 * Keeps one local quote row per instrumentId, because save deletes the old row before inserting
 * the new one. Rows are read back by exact id, or by a substring search on name and id.
 */
package com.norravio.qihuo.dao

import com.norravio.qihuo.bean.InstrumentValueBean
import org.litepal.LitePal

/**
 * 合约
 */
object InstrumentValueDao {
    /**
     * 保存
     */
    @JvmStatic
    fun save(instrumentValueBean: InstrumentValueBean) {
        // Deleting first leaves only the new row for this id; a null instrumentId becomes the text
        // "null" in the template and matches only rows stored with that text.
        deleteForId("${instrumentValueBean.instrumentId}")
        instrumentValueBean.save()
    }

    /**
     * 根据id删除改id下的信息
     */
    fun deleteForId(instrumentId: String) {
        LitePal.deleteAll(
            InstrumentValueBean::class.java,
            "instrumentId = ?",
            instrumentId
        )
    }

    /**
     * 根据合约id查询合约信息
     */
    @JvmStatic
    fun queryDataForInstrumentId(instrumentId: String): InstrumentValueBean? {
        return LitePal.where(
            "instrumentId = ?",
            instrumentId
        ).findFirst(InstrumentValueBean::class.java)
    }

    /**
     * 模糊查询
     * 包含 name = %name% id = %id%
     */
    fun blurQueryForName(searchKey: String): MutableList<InstrumentValueBean> {
        var allData: MutableList<InstrumentValueBean> = mutableListOf()
        //like 比对时需要在字符串两边加%作为模糊查询
        var nameList = LitePal.where("instrumentName like ?", "%$searchKey%")
            .find(InstrumentValueBean::class.java)
        var idList = LitePal.where("instrumentId like ?", "%$searchKey%")
            .find(InstrumentValueBean::class.java)

        allData.addAll(nameList)
        // idList is added without filtering against nameList, so a row whose name and id both
        // contain the key appears twice in the result.
        allData.addAll(idList)
        return allData
    }
}
