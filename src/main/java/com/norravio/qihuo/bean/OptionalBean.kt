/*
 * Holds one futures or options contract record as mutable, nullable fields and, by extending
 * LitePalSupport, lets each instance be saved to and read from the app's local database through
 * LitePal. Almost every field defaults to null, so a partly filled record is valid.
 */
package com.norravio.qihuo.bean

import org.litepal.crud.LitePalSupport

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor for
 * reflective creation. seq is the only non-nullable field and starts at 0. Data-class equality
 * compares all listed fields, including seq.
 */
data class OptionalBean(
    var combinationType: String? = null,
    var createDate: String? = null,
    var deliveryMonth: Int? = null,
    var deliveryYear: Int? = null,
    var endDelivdate: String? = null,
    var exchange: String? = null,
    var exchangeInstId: String? = null,
    var expireDate: String? = null,
    var instLifePhase: Int? = null,
    var instrumentId: String? = null,
    var instrumentName: String? = null,
    var isDominant: Int? = null,
    var isTrading: Int? = null,
    var lastDayTradingTime: Any? = null,
    var longMarginRatio: Any? = null,
    var maxLimitOrderVolume: Int? = null,
    var maxMarginSideAlgorithm: Any? = null,
    var maxMarketOrderVolume: Int? = null,
    var minLimitOrderVolume: Int? = null,
    var minMarketOrderVolume: Int? = null,
    var openDate: String? = null,
    var optionsType: Any? = null,
    var positionDateType: Int? = null,
    var positionType: Int? = null,
    var priceTick: String? = null,
    var productClass: String? = null,
    var productId: String? = null,
    var shortMarginRatio: Any? = null,
    var startDelivdate: String? = null,
    var strikePrice: Any? = null,
    var tradingDay: String? = null,
    var tradingTime: String? = null,
    var underlyingInstrId: String? = null,
    var underlyingMultiple: Any? = null,
    var volumeMultiple: Int? = null,
    var seq: Int = 0,
)  : LitePalSupport ()
