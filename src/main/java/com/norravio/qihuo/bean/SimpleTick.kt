package com.norravio.qihuo.bean

// Compact tick; convertData() maps each short field to its InstrumentValueBean property.
data class SimpleTick(
    var a: String? = null, // averagePrice
    var i: String? = null, // instrumentId
    var td: String? = null, // tradingDay
    var p: Double? = null, // lastPrice
    var ps: Double? = null, // preSettlementPrice
    var pc: Double? = null, // preClosePrice
    var po: Double? = null, // preOpenInterest
    var o: Double? = null, // openPrice
    var h: Double? = null, // highestPrice
    var l: Double? = null, // lowestPrice
    var v:Int? = null, // volume
    var t:Double? = null, // turnover
    var oi:Double? = null, // openInterest
    var u:Double? = null, // upperLimitPrice
    var lp:Double? = null, // lowerLimitPrice
    var ut:String? = null, // updateTime
    var um:Int? = null, // updateMillisec
    var bp:String? = null, // bidPrice1
    var bv:Int? = null, // bidVolume1
    var ap:String? = null, // askPrice1
    var av:Int? = null, // askVolume1
    var ad:String? = null, // actionDay
    var oh:Int? = null, // onHand
    var di:Double? = null, // diffInterest
    var oc:String? = null, // openCloseType
    var ts:String? = null, // tickTs

)
/**
 * Builds a fresh InstrumentValueBean on every call; nulls pass through unchanged, so missing short
 * fields stay null in the bean rather than defaulting to zero.
 */
fun SimpleTick.convertData(): InstrumentValueBean {
    val bean = InstrumentValueBean()
    /**
     * Average price, bid price and ask price arrive as strings and are copied as strings, with no
     * numeric parsing here.
     */
    bean.averagePrice = a
    bean.instrumentId = i
    bean.tradingDay = td
    bean.lastPrice = p
    bean.preSettlementPrice = ps
    bean.preClosePrice = pc
    bean.preOpenInterest = po
    bean.openPrice = o
    bean.highestPrice = h
    bean.lowestPrice = l
    /**
     * Volume fields and updateMillisec are Int, while interest, turnover and price limits are
     * Double; the target properties must accept those same types.
     */
    bean.volume = v
    bean.turnover = t
    bean.openInterest = oi
    bean.upperLimitPrice = u
    bean.lowerLimitPrice = lp
    bean.updateTime = ut
    bean.updateMillisec = um
    bean.bidPrice1 = bp
    bean.bidVolume1 = bv
    bean.askPrice1 = ap
    bean.askVolume1 = av
    bean.actionDay = ad
    bean.onHand = oh
    bean.diffInterest = di
    bean.openCloseType = oc
    /**
     * Every SimpleTick field is copied, so a field added to SimpleTick needs a matching line here
     * or it is dropped.
     */
    bean.tickTs = ts
    return bean

}
