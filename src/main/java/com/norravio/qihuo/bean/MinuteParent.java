/*
 * Holds one price bar for the stock chart library's IKEntity interface, with open, high, low and
 * close as floats. The bar time is kept as a "yyyy-MM-dd HH:mm" string that getTime and setTime
 * convert to and from milliseconds. Two static factories build a bar, one from a SimpleBarBean and
 * one from an InstrumentValueBean plus a caller-supplied time string. The chart reads prices,
 * time, volume and flag through the overridden getters and writes them through the setters.
 */
package com.norravio.qihuo.bean;

import com.blankj.utilcode.util.TimeUtils;
import com.github.wangyiqian.stockchart.entities.IKEntity;

public class MinuteParent implements IKEntity {
    private String instrumentId;//合约id
    private String exchange;//市场Id
    private String underlyingInstrument;//标的物ID
    private String tradingDay;//交易日
    private String dateTime;//数据时间 [yyyy-MM-dd HH:mm]
    private String inr;//周期
    private float openPrice;//开盘价
    private float highPrice;//最高价
    private float lowPrice;//最低价
    private float closePrice;//收盘价
    private long volume;//虚拟成交量
    private Double turnover;//成交额
    private Double openInterest;//持仓量
    private Double settlement;//结算价
    /**
     * Starts at 0 and is read and written through getFlag and setFlag.
     */
    private Integer flag = 0;

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getUnderlyingInstrument() {
        return underlyingInstrument;
    }

    public void setUnderlyingInstrument(String underlyingInstrument) {
        this.underlyingInstrument = underlyingInstrument;
    }

    public String getTradingDay() {
        return tradingDay;
    }

    public void setTradingDay(String tradingDay) {
        this.tradingDay = tradingDay;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getInr() {
        return inr;
    }

    public void setInr(String inr) {
        this.inr = inr;
    }

    @Override
    public float getOpenPrice() {
        return openPrice;
    }

    @Override
    public float getHighPrice() {
        return highPrice;
    }

    @Override
    public float getLowPrice() {
        return lowPrice;
    }

    @Override
    public float getClosePrice() {
        return closePrice;
    }

    public Double getOpenInterest() {
        return openInterest;
    }

    public void setOpenInterest(Double openInterest) {
        this.openInterest = openInterest;
    }

    public Double getSettlement() {
        return settlement;
    }

    public void setSettlement(Double settlement) {
        this.settlement = settlement;
    }

    /**
     * Unboxes the Double field, so turnover must have been set before this is called; both
     * factories set it.
     */
    public double getTurnover() {
        return turnover;
    }

    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }

    @Override
    public Float getAvgPrice() {
        return 0.0f;
    }

    @Override
    public int getFlag() {
        return flag;
    }

    /**
     * Parses dateTime with the minute pattern, so the result is the start of that minute.
     */
    @Override
    public long getTime() {

        return TimeUtils.string2Millis(dateTime, "yyyy-MM-dd HH:mm");
    }

    @Override
    public void setClosePrice(float closePrice) {
        this.closePrice = closePrice;
    }

    @Override
    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void setHighPrice(float highPrice) {
        this.highPrice = highPrice;
    }

    @Override
    public void setLowPrice(float lowPrice) {
        this.lowPrice = lowPrice;
    }

    @Override
    public void setOpenPrice(float openPrice) {
        this.openPrice = openPrice;
    }

    /**
     * Stores the time by formatting it to minute precision, so seconds and milliseconds are
     * dropped: setTime followed by getTime returns the value truncated to its minute.
     */
    @Override
    public void setTime(long time) {
        dateTime = TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm");
    }

    @Override
    public void setVolume(long volume) {
        this.volume = volume;
    }

    @Override
    public void setAvgPrice(Float aFloat) {

    }

    @Override
    public long getVolume() {

        return Math.round(turnover);
    }

    @Override
    public String toString() {
        return "MinuteParent{" +
                "instrumentId='" + instrumentId + '\'' +
                ", exchange='" + exchange + '\'' +
                ", underlyingInstrument='" + underlyingInstrument + '\'' +
                ", tradingDay='" + tradingDay + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", inr='" + inr + '\'' +
                ", openPrice=" + openPrice +
                ", highPrice=" + highPrice +
                ", lowPrice=" + lowPrice +
                ", closePrice=" + closePrice +
                ", volume=" + volume +
                ", turnover=" + turnover +
                ", openInterest=" + openInterest +
                ", settlement=" + settlement +
                '}';
    }


    /**
     * Copies the SimpleBarBean getters across one to one; exchange is never set here and stays
     * null, and flag keeps its default 0.
     */
    public static MinuteParent convertData(SimpleBarBean barBean) {
        MinuteParent parent = new MinuteParent();

        parent.setInstrumentId(barBean.getI());
        parent.setUnderlyingInstrument(barBean.getU());
        parent.setTradingDay(barBean.getTd());

        parent.setDateTime(barBean.getDt());
        parent.setInr(barBean.getInr());
        parent.setOpenPrice(barBean.getO());
        parent.setHighPrice(barBean.getH());
        parent.setLowPrice(barBean.getL());

        parent.setClosePrice(barBean.getC());
        parent.setVolume(barBean.getV());
        parent.setTurnover(barBean.getT());
        parent.setOpenInterest(barBean.getOi());
        parent.setSettlement(barBean.getA());
        return parent;
    }

    /**
     * Builds a bar with interval "1d" and underlying "0" from an InstrumentValueBean, taking the
     * time string from the caller; the last price becomes the close and the previous settlement
     * price becomes the settlement.
     */
    public static MinuteParent convertData2(InstrumentValueBean valueBean, String dateTime) {
        MinuteParent parent = new MinuteParent();
        parent.setInstrumentId(valueBean.getInstrumentId());
        parent.setUnderlyingInstrument("0");
        parent.setTradingDay(valueBean.getTradingDay());//年月日
        parent.setDateTime(dateTime);//年月日 时分
        parent.setInr("1d");//精度
        // Missing prices become 0 rather than null, so a bar built from a bean with no prices has
        // all four prices at 0.
        parent.setOpenPrice(valueBean.getOpenPrice() == null ? 0 : valueBean.getOpenPrice().floatValue());//开盘价
        parent.setHighPrice(valueBean.getHighestPrice() == null ? 0 : valueBean.getHighestPrice().floatValue());//最高
        parent.setLowPrice(valueBean.getLowestPrice() == null ? 0 : valueBean.getLowestPrice().floatValue());//最低
        parent.setClosePrice(valueBean.getLastPrice() == null ? 0 : valueBean.getLastPrice().floatValue());
        // Volume passes through intValue before being widened to long, so only the int range is
        // kept.
        parent.setVolume(valueBean.getVolume() == null ? 0 : valueBean.getVolume().intValue());//虚拟成交量
        parent.setTurnover(valueBean.getTurnover() == null ? 0 : valueBean.getTurnover().doubleValue());//成交额
        // Open interest and settlement are passed through as Double and may stay null, unlike the
        // price fields.
        parent.setOpenInterest(valueBean.getOpenInterest());//持仓量
        parent.setSettlement(valueBean.getPreSettlementPrice());//结算价
        return parent;
    }
}
