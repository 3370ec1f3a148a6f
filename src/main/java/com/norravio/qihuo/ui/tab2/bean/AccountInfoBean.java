/*
 * Holds one account's funds snapshot as public fields. Most amounts are strings. dynamicEquity is
 * a boxed Double that reads as null when unset, while totalEquity, availableBalance and
 * balanceUsageRate are primitive doubles that read as 0.0.
 */
package com.norravio.qihuo.ui.tab2.bean;

public class AccountInfoBean  {
    public String accountNo;
    public String frozenBalance;
    public String frozenFee;
    public String frozenMargin;
    public String staticEquity;
    public String initialEquity;
    public String realizedPnl;
    public String initialCapital;
    public String unrealizedPnl;
    public String lowerestEquity;
    public String orderFrozen;
    public Double dynamicEquity;
    public String highestEquity;
    public String riskLevel;
    public String accountName;
    public String todayPnl;
    public String fee;
    public String timestamp;
    public String userId;
    public String marginUsed;
    public double totalEquity;
    public double availableBalance;
    public double balanceUsageRate;
}
