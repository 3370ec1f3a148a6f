package com.norravio.qihuo.bean

/**
 * Single-letter keys follow the per-minute bar payload; prices are Float while turnover, average
 * and open interest use Double.
 */
data class SimpleBarBean(
    var td: String? = null,  //交易日
    var i: String? = null,  //合约代码
    var u: String? = null,  //分时数据时间
    var o: Float? = null,  //每分钟开盘价
    var h: Float? = null,  //每分钟最高价
    var l: Float? = null,  //每分钟最低价
    var c: Float? = null,  //每分钟收盘价
    var v: Long? = null,  //每分钟成交量
    var t: Double? = null,  //每分钟成交额
    var a: Double? = null,  //每分钟均价
    var oi: Double? = null,  //每分钟持仓量
    var inr: String? = null,  //合约名称
    var dt: String? = null  //完整时间
)
