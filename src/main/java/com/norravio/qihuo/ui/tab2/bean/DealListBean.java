/*
 * Carries one row for the position, order and trade lists: holding fields (volumes, average
 * prices, margin, profit and loss) sit beside order fields (status, filled and cancelable
 * quantity, order number, fee). A list response reuses the same type, with the rows in result.
 * Nearly every value is a string, so callers parse before doing arithmetic. isDominant and
 * positionVolume are ints that default to 0 when absent. type is the only private field, reached
 * through its getter and setter. Every other field is public, so it can be read or set directly or
 * through its accessor with the same effect.
 */
package com.norravio.qihuo.ui.tab2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so a row can be passed through an Intent or Bundle. The result list travels too
 * when its List implementation is itself serializable.
 */
public class DealListBean implements Serializable {

    /**
     * An int, unlike most fields, so it compares without parsing and reads as 0 when the response
     * leaves it out.
     */
    public int isDominant; //近期还是远期")
    public String availableVolume;//" 可用数量
    public String averageOpeningPrice;//" 开仓均价
    public String direction;//" 多头/空头
    public String floatingProfits;//" 浮动盈亏
    public String floatingProfitRatio;
    public String holdAvgPrice;//" : ""持仓均价
    public String idNo;// 身份证号
    public String instrumentId;//" :  合约id
    public String instrumentName;//" :合约名称
    /**
     * Has no accessor; callers read the public field directly.
     */
    public String lastPrice;
    public String margin;//" :" 冻结保证金
    public String markToMarketPnl;//" 盯市盈亏
    public String marketValue; //" :" 市值
    public String openPriceSum;//" 开仓均价总计
    public String pendingBuySize; //买冻结数量
    public String pendingCloseSize; //平单冻结数量
    public String pendingSellSize; //卖冻结数量
    public String positionToday;//今仓
    /**
     * The position volume is an int while positionToday and positionYesterday are strings, so
     * comparing them means parsing the strings first. An unset volume reads as 0.
     */
    public int positionVolume; //持仓数量
    public String positionYesterday;//昨仓
    public String profitLoss; // 平仓盈亏
    public String profitSpread; //持仓收益
    public String rateOfFunds;//资金利率
    public String timestamp; //时间戳
    public String todayAvailable; //当日可用
    public String userId; //用户ID

    public String fee; // " 手续费
    public String marketProfitLoss; //" 市场盈亏
    public String price; //" 价格
    public String quantity;//" 数量
    public String strokeProfitLoss;//" 按笔盈亏
    public String createTime;//" 创建时间
    /**
     * A separate identifier from orderNo; each has its own field and accessors, and neither is
     * derived from the other here.
     */
    public String id;
    public String tradeActionDesc;//" 开多/开空/平仓
    public String statusDesc;//委托状态
    public String filledQuantity; //已成交数量
    public String cancelableQuantity;//可撤销数量
    public String filledPrice;//成交均价
    public String status;//委托状态
    /**
     * Private, unlike the rest, so getType and setType are the only way to reach it from outside
     * the class.
     */
    private String type; //筛选条件
    public String tradeAction;//买卖类型
    public String orderNo;//订单号
    public String priceTick;//最小变动价位
    /**
     * Holds the rows of a list response. Each element is a DealListBean whose own result is not
     * read by the code that walks the list.
     */
    public List<DealListBean> result;





    /**
     * Each setter only assigns its public field, so calling it has the same effect as writing the
     * field directly. No validation or conversion happens.
     */
    public void setAvailableVolume(String availableVolume) {
        this.availableVolume = availableVolume;
    }

    public void setAverageOpeningPrice(String averageOpeningPrice) {
        this.averageOpeningPrice = averageOpeningPrice;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFloatingProfitRatio(String floatingProfitRatio) {
        this.floatingProfitRatio = floatingProfitRatio;
    }

    public void setFloatingProfits(String floatingProfits) {
        this.floatingProfits = floatingProfits;
    }

    public void setHoldAvgPrice(String holdAvgPrice) {
        this.holdAvgPrice = holdAvgPrice;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setMarkToMarketPnl(String markToMarketPnl) {
        this.markToMarketPnl = markToMarketPnl;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public void setOpenPriceSum(String openPriceSum) {
        this.openPriceSum = openPriceSum;
    }

    public void setPendingBuySize(String pendingBuySize) {
        this.pendingBuySize = pendingBuySize;
    }

    public void setPendingCloseSize(String pendingCloseSize) {
        this.pendingCloseSize = pendingCloseSize;
    }

    public void setPendingSellSize(String pendingSellSize) {
        this.pendingSellSize = pendingSellSize;
    }

    public void setPositionToday(String positionToday) {
        this.positionToday = positionToday;
    }

    /**
     * Takes an int, so a caller holding a string volume must parse it before calling this.
     */
    public void setPositionVolume(int positionVolume) {
        this.positionVolume = positionVolume;
    }

    public void setPositionYesterday(String positionYesterday) {
        this.positionYesterday = positionYesterday;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public void setProfitSpread(String profitSpread) {
        this.profitSpread = profitSpread;
    }

    public void setRateOfFunds(String rateOfFunds) {
        this.rateOfFunds = rateOfFunds;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTodayAvailable(String todayAvailable) {
        this.todayAvailable = todayAvailable;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the row identifier unchanged; null when the response did not include one.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setMarketProfitLoss(String marketProfitLoss) {
        this.marketProfitLoss = marketProfitLoss;
    }

    public void setStrokeProfitLoss(String strokeProfitLoss) {
        this.strokeProfitLoss = strokeProfitLoss;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTradeActionDesc(String tradeActionDesc) {
        this.tradeActionDesc = tradeActionDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setFilledQuantity(String filledQuantity) {
        this.filledQuantity = filledQuantity;
    }

    public void setCancelableQuantity(String cancelableQuantity) {
        this.cancelableQuantity = cancelableQuantity;
    }

    public void setFilledPrice(String filledPrice) {
        this.filledPrice = filledPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPriceTick(String priceTick) {
        this.priceTick = priceTick;
    }

    /**
     * Returns the raw int; 0 means either the value 0 or that the field was absent, and the two
     * cannot be told apart here.
     */
    public int getIsDominant() {
        return isDominant;
    }

    public void setIsDominant(int isDominant) {
        this.isDominant = isDominant;
    }

    public String getPriceTick() {
        return priceTick;
    }

    public String getAvailableVolume() {
        return availableVolume;
    }

    public String getAverageOpeningPrice() {
        return averageOpeningPrice;
    }

    public String getDirection() {
        return direction;
    }

    public String getFloatingProfitRatio() {
        return floatingProfitRatio;
    }

    public String getFloatingProfits() {
        return floatingProfits;
    }

    public String getHoldAvgPrice() {
        return holdAvgPrice;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarkToMarketPnl() {
        return markToMarketPnl;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getOpenPriceSum() {
        return openPriceSum;
    }

    public String getPendingBuySize() {
        return pendingBuySize;
    }

    public String getPendingCloseSize() {
        return pendingCloseSize;
    }

    public String getPendingSellSize() {
        return pendingSellSize;
    }

    public String getPositionToday() {
        return positionToday;
    }

    /**
     * Returns 0 for an unset volume, the same as a real zero position.
     */
    public int getPositionVolume() {
        return positionVolume;
    }

    public String getPositionYesterday() {
        return positionYesterday;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public String getProfitSpread() {
        return profitSpread;
    }

    public String getRateOfFunds() {
        return rateOfFunds;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTodayAvailable() {
        return todayAvailable;
    }

    public String getUserId() {
        return userId;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getFee() {
        return fee;
    }

    public String getMarketProfitLoss() {
        return marketProfitLoss;
    }

    public String getStrokeProfitLoss() {
        return strokeProfitLoss;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTradeActionDesc() {
        return tradeActionDesc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getFilledQuantity() {
        return filledQuantity;
    }

    public String getCancelableQuantity() {
        return cancelableQuantity;
    }

    public String getFilledPrice() {
        return filledPrice;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns null until setType has been called, because nothing else assigns this private field.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTradeAction() {
        return tradeAction;
    }

    public void setTradeAction(String tradeAction) {
        this.tradeAction = tradeAction;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
