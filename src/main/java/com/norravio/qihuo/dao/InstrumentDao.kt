package com.norravio.qihuo.dao

import com.norravio.qihuo.bean.InstrumentBean
import org.litepal.LitePal
import org.litepal.extension.saveAll

/**
 * 合约
 */
object InstrumentDao {
    /**
     * 保存
     */
    fun save(list: ArrayList<InstrumentBean>) {
        // The table is emptied before the new list is written, so the stored instruments always
        // match the last list passed in.
        deleteAll()
        list.saveAll()
    }

    fun deleteAll() {
        LitePal.deleteAll(InstrumentBean::class.java)
    }

    /**
     * 根据合约ID查询合约信息
     */
    @JvmStatic
    fun queryOneOfNull(instrumentId: String): InstrumentBean? {
        // Returns null when no instrument has this exact id.
        return LitePal.where(
            "instrumentId = ?", instrumentId
        ).findFirst(InstrumentBean::class.java)
    }
    /**
     * 根据名称查询合约信息
     * 模糊查询
     * 包含 name = %name% id = %id%
     */
    fun blurQueryForName(searchKey: String): MutableList<InstrumentBean> {
        // Name matches come first, then id matches.
        var allData: MutableList<InstrumentBean> = mutableListOf()
        //like 比对时需要在字符串两边加%作为模糊查询
        var nameList =
            LitePal.where("instrumentName like ?", "%$searchKey%")
                .find(InstrumentBean::class.java)
        var idList = LitePal.where("instrumentId like ?", "%$searchKey%")
            .find(InstrumentBean::class.java)

        // A row whose name and id both contain the key is listed once, among the name matches.
        allData.addAll(nameList)
        allData.addAll(idList.filter { it !in nameList })
        return allData
    }
}
