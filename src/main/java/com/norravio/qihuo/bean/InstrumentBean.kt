package com.norravio.qihuo.bean

import org.litepal.crud.LitePalSupport

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, which LitePal
 * needs when it builds rows read from the database. Extending LitePalSupport gives instances save
 * and delete. Nullable fields stay null until data sets them. Field comments give numeric codes
 * for types, positionDateType and positionType.
 */
data class InstrumentBean(
    var combinationType: String?=null,//组合类型
    var createDate: String?=null,//创建日
    var deliveryMonth: Int?=null,//交割月
    var deliveryYear: Int?=null,//交割年
    var endDelivdate: String?=null, //最后交割日
    var exchange: String? = null, //交易所
    var exchangeInstId: String?=null,//合约在交易所的代码
    var expireDate: String?=null,//到期日
    var instLifePhase: Int?=null,//合约生命周期状态
    var instrumentId: String?=null,//合约代码
    var instrumentName: String?=null,//合约名称
    var isDominant: Int?=null,//是否主力合约
    var isTrading: Int?=null,//合约是否正在交易
    var maxLimitOrderVolume: Int?=null,//限价单最大下单量
    var maxMarketOrderVolume: Int?=null,//市价单最大下单量
    var minLimitOrderVolume: Int?=null,//限价单手最小下单量
    var minMarketOrderVolume: Int?=null,//市价单最小下单量
    var openDate: String?=null,//开始交易日
    var positionDateType: Int?=null,//持仓日期类型1| 历史持仓  2| 今日持仓
    var positionType: Int?=null,//持仓类型1| 净持仓  2| 综合持仓
    var priceTick: String?=null,//最小变动价位
    var productClass: String?=null,//产品类型
    var productId: String?=null,//品种ID
    var startDelivdate: String?=null,//开始交割日
    var tradingDay: String?=null,//当前交易日
    var tradingTime: String?=null,//交易时段
    var underlyingInstrId: String?=null,//基础商品合约代码
    var volumeMultiple: Int?=null,//合约数量乘数
    var types: Int?=null, //是主页主要品种还是选品种里加入的 1||主页 2||自定义品种
    var name: String?=null,
    var lastPrice: Double?=null,
    var isCustom: Boolean=false, //是否自定义品种
)
    :LitePalSupport()
