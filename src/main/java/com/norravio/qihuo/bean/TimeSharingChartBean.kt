/*
 * Holds one point of a time-sharing chart as nullable, mutable fields, and builds it from a
 * SimpleBarBean through the convertData extension by copying each source value into its matching
 * field.
 */
package com.norravio.qihuo.bean

data class TimeSharingChartBean(
    var closePrice: Double? = null,
    var dateTime: String? = null,

    /**
     * 交易所
     */
    var exchange: String? = null,
    var highPrice: Double? = null,
    var inr: String? = null,
    var instrumentId: String? = null,
    var lowPrice: Double? = null,
    /**
     * 持仓量
     */
    var openInterest: Double? = null,
    var openPrice: Double? = null,
    /**
     * 结算价
     */
    var settlement: Double? = null,

    /**
     * 交易日
     */
    var tradingDay: String? = null,
    var turnover: Double? = null,
    var underlyingInstrument: String? = null,
    var volume: Long? = null

)

fun SimpleBarBean.convertData(): TimeSharingChartBean {
    var timeSharingChartBean = TimeSharingChartBean()
    timeSharingChartBean.instrumentId = i
    timeSharingChartBean.underlyingInstrument = u
    timeSharingChartBean.tradingDay = td
    timeSharingChartBean.dateTime = dt
    timeSharingChartBean.inr = inr
    /**
     * Open, high, low, close and turnover fall back to 0.0 when the source is null, so a missing
     * price reads as zero; volume, open interest and settlement stay null instead.
     */
    timeSharingChartBean.openPrice = o?.toDouble() ?: 0.0
    timeSharingChartBean.highPrice = h?.toDouble() ?: 0.0
    timeSharingChartBean.lowPrice = l?.toDouble() ?: 0.0
    timeSharingChartBean.closePrice = c?.toDouble() ?: 0.0
    timeSharingChartBean.volume = v
    timeSharingChartBean.turnover = t ?: 0.0
    timeSharingChartBean.openInterest = oi
    timeSharingChartBean.settlement = a

    return timeSharingChartBean
}
