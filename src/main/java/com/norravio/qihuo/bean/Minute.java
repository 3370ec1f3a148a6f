/*
 * Plain holder for one minute-chart point: a Date for the minute plus its prices and amounts kept
 * as strings, in public fields with no logic.
 */
package com.norravio.qihuo.bean;

import java.util.Date;

/**
 * One point of the minute chart: the minute's time of day and its values as text.
 */
public class Minute {
    public Date ruleAt;//时间 [HH:mm]
    public String last;//最新价
    public String average;//均价
    public String interest;//持仓量
    public String volume;//成交量
    public String highest;//最高价
    public String lowest;//最低价
}
