package com.norravio.qihuo.bean

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any field may be absent. Prices mix String and Double types, and preOpenInterest is typed Any,
 * so readers must check types before arithmetic.
 */
data class TransactionBean (
    var actionDay: String? = null,//业务发生日
    var askPrice1: String? = null,//申卖价
    var askVolume1: Int? = null,
    var averagePrice: String? = null,//均价
    var bidPrice1: String? = null,//申买价
    var bidVolume1: Int? = null,//申买量
    var diffInterest: Double? = null,//持仓量变化
    var exchange: String? = null,//交易所代码
    var highestPrice: Double? = null,//最高价
    var instrumentId: String? = null,//合约代码
    var lastPrice: Double? = null,//最新价
    var lowerLimitPrice: Double? = null,//跌停板价格
    var lowestPrice: Double? = null,//最低价
    var onHand: Int? = null,//持仓量
    var openCloseType: String? = null,
    var openInterest: Double? = null,//总持仓量
    var openPrice: Double? = null,//今开盘价
    var preClosePrice: Double? = null,//昨收
    var preOpenInterest: Any? = null,//昨持仓
    var preSettlementPrice: Double? = null,//上结算价
    var tickTs: String? = null,
    var tradingDay: String? = null,//交易日
    var turnover: Double? = null,//成交额
    var updateMillisec: Int? = null,//更新毫秒
    var updateTime: String? = null,//更新时间
    var upperLimitPrice: Double? = null,//涨停板
    var volume: Int? = null,//成交量
)
