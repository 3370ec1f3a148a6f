/*
 * Pushes live market updates into TabContract2Fragment's chart, trade detail list and quote text
 * views. updateKEntity replaces the last K-line bar with the given one and redraws the chart.
 * updateTickData adds the tick to the detail list only when onHand is positive, so a null onHand
 * counts as 0. It then scrolls to the newest row and fills the thirteen quote fields. While
 * isDialog is set, it also fills the nineteen fields of the more-data dialog.
 */
package com.norravio.qihuo.ui.tab1.contract.fragment

import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.MinuteParent
import com.norravio.qihuo.utils.setMoreDialogData
import com.norravio.qihuo.utils.setNormalData

internal fun TabContract2Fragment.updateKEntity(kEntity: MinuteParent) {
    // K线图
    stockChartConfig.modifyKEntity(stockChartConfig.kEntitiesSize - 1, kEntity)
    binding.stockChart.notifyChanged()
}

internal fun TabContract2Fragment.updateTickData(newBean: InstrumentValueBean) {
    // 成交数据明细
    if ((newBean.onHand ?: 0) > 0) {
        detailsAdapter.addData(newBean)
    }
    val data = detailsAdapter.data
    // An empty list scrolls to position 0 instead of -1.
    val position = if (data.isNotEmpty()) {
        data.size - 1
    } else {
        0
    }
    binding.rvList.smoothScrollToPosition(position)
    setNormalData(
        newBean,
        priceTick,
        binding.tvValue1,
        binding.tvValue2,
        binding.tvValue3,
        binding.tvValue4,
        binding.tvValue5,
        binding.tvValue6,
        binding.tvValue7,
        binding.tvValue8,
        binding.tvValue9,
        binding.tvValue10,
        binding.tvValue11,
        binding.tvValue12,
        binding.tvValue13
    )
    if (isDialog) {
        setMoreDialogData(
            newBean,
            priceTick,
            tvValue1,
            tvValue2,
            tvValue3,
            tvValue4,
            tvValue5,
            tvValue6,
            tvValue7,
            tvValue8,
            tvValue9,
            tvValue10,
            tvValue11,
            tvValue12,
            tvValue13,
            tvValue14,
            tvValue15,
            tvValue16,
            tvValue17,
            tvValue18,
            tvValue19
        )
    }
}
