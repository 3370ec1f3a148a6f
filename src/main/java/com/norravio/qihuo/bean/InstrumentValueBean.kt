/*
 * Holds one quote record for an instrument as mutable, nullable properties; it can be stored
 * through LitePal's ORM base class and passed around with Java serialization.
 */
package com.norravio.qihuo.bean

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor, and the
 * data class's equals and hashCode compare every one of these fields. Some prices, such as
 * askPrice1, bidPrice1 and averagePrice, are Strings, while others, such as lastPrice, are
 * Doubles, so callers must convert before comparing or doing arithmetic.
 */
data class InstrumentValueBean(
    var actionDay: String? = null,
    var askPrice1: String? = null,
    var askVolume1: Int? = null,
    var averagePrice: String? = null,
    var bidPrice1: String? = null,
    var bidVolume1: Int? = null,
    var diffInterest: Double? = null,
    var exchange: String? = null,
    var highestPrice: Double? = null,
    var instrumentId: String? = null,
    var lastPrice: Double? = null,
    var lowerLimitPrice: Double? = null,
    var lowestPrice: Double? = null,
    var onHand: Int? = null,
    var openCloseType: String? = null,
    var openInterest: Double? = null,
    var openPrice: Double? = null,
    var preClosePrice: Double? = null,
    var preOpenInterest: Double? = null,
    var preSettlementPrice: Double? = null,
    var tickTs: String? = null,
    var tradingDay: String? = null,
    var turnover: Double? = null,
    var updateMillisec: Int? = null,
    var updateTime: String? = null,
    var upperLimitPrice: Double? = null,
    var volume: Int? = null,
    var instrumentName: String? = null,
    var priceTick: String? = null,
    var isDominant: Int? = null,
    var positionVolume: Int? = null,
): LitePalSupport(), Serializable
