/*
 * Describes one cloud condition order: its instrument, trigger type and trigger value, price
 * settings, quantity and status, each paired with a display description. The same type also serves
 * as the list response, carrying a page of orders in result. The management screen reads that
 * list, and an order is passed whole as an Intent extra to the editing screen. Only getters are
 * provided; fields are public and assigned directly.
 */
package com.norravio.qihuo.ui.tab2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so an order can be put into an Intent with putExtra and read back with
 * getSerializableExtra, as the cloud order screens do with the "bean" extra.
 */
public class ConditionOrderBean implements Serializable {

    /**
     * Filled only when the object is a list response; the screens read the outer object's result
     * and use each element as a single order.
     */
    public List<ConditionOrderBean> result;

    /**
     * Compared against "TIME" by the editing screen to open the time-trigger tab; any other value
     * leaves the price-trigger tab selected.
     */
    public String conditionType;
    public String conditionTypeDesc;
    public String createTime;
    public String direction;
    public String directionDesc;
    public String id;
    public String instrumentId;
    public String instrumentName;

    public String orderNo;
    public String prescription;
    public String prescriptionDesc;

    public String price;
    public String priceLimit;
    public String priceLimitDesc;

    public String priceType;
    public String priceTypeDesc;
    public String productShorterName;

    public String quantity;
    /**
     * The value "RUNNING" decides the toggle request (opt 0 for a running order, 1 otherwise) and
     * whether the running-orders badge is shown.
     */
    public String status;
    public String statusDesc;
    public String tradeAction;

    public String tradeActionDesc;
    public String triggerPrice;
    public String triggerTime;
    public String updateTime;
    public String profitLossType;
    public String profitLossTypeDesc;
    /**
     * Kept as a string like the other prices; anything doing tick arithmetic has to parse it
     * first.
     */
    public String priceTick;

    public String getPriceTick() {
        return priceTick;
    }

    public String getConditionType() {
        return conditionType;
    }

    public String getConditionTypeDesc() {
        return conditionTypeDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDirection() {
        return direction;
    }

    public String getDirectionDesc() {
        return directionDesc;
    }

    public String getId() {
        return id;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrescription() {
        return prescription;
    }

    public String getPrescriptionDesc() {
        return prescriptionDesc;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceLimit() {
        return priceLimit;
    }

    public String getPriceLimitDesc() {
        return priceLimitDesc;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getPriceTypeDesc() {
        return priceTypeDesc;
    }

    public String getProductShorterName() {
        return productShorterName;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Read by the badge check, which compares with "RUNNING".equals(...) so a null status just
     * counts as not running.
     */
    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getTradeAction() {
        return tradeAction;
    }

    public String getTradeActionDesc() {
        return tradeActionDesc;
    }

    public String getTriggerTime() {
        return triggerTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }
}
