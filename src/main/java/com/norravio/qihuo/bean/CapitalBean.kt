/*
 * Holds one account's capital snapshot: balances, equity figures, fees, frozen amounts, margin,
 * profit and loss and a risk level, with times kept as strings.
 */
package com.norravio.qihuo.bean

/**
 * Every property is a nullable var that defaults to null, so the no-argument constructor works;
 * equality and hashCode use all of them and change when any is set.
 */
data class CapitalBean(
    var accountName: Any? = null,
    var accountNo: Any? = null,
    var availableBalance: Double? = null,
    var balanceUsageRate: Double? = null,
    var dynamicEquity: Double? = null,
    var fee: Double? = null,
    var frozenBalance: Double? = null,
    var frozenFee: Double? = null,
    var frozenMargin: Double? = null,
    var highestEquity: Double? = null,
    var highestEquityTime: String? = null,
    var initialCapital: Any? = null,
    var initialEquity: Double? = null,
    var lowerestEquity: Double? = null,
    var marginUsed: Double? = null,
    var orderFrozen: Any? = null,
    var realizedPnl: Double? = null,
    var riskLevel: Double? = null,
    var staticEquity: Double? = null,
    var timestamp: String? = null,
    var todayPnl: Double? = null,
    var totalEquity: Double? = null,
    var unrealizedPnl: Double? = null,
    var userId: Int? = null
)
