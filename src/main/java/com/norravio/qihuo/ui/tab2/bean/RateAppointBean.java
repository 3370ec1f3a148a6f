/*
 * Holds one instrument's long and short margin ratios. Only longMarginRatioByMoney is numeric; the
 * other ratios stay strings.
 */
package com.norravio.qihuo.ui.tab2.bean;

public class RateAppointBean {

    public String instrumentId;//合约ID
    public double longMarginRatioByMoney;//多头保证金率（按金额）（%）
    public String longMarginRatioByVolume;//多头保证金率（按数量）
    public String shortMarginRatioByMoney;//空头保证金率（按金额（%））
    public String shortMarginRatioByVolume;//空头保证金率（按数量）

}
