package com.example.libbase.listener;

import java.util.Date;

/**
 * 日期选择监听器接口。
 */
public interface OnSelectDateListener {

    /**
     * 选择日期后的回调方法。
     *
     * @param date 选择的日期 {@link Date} 对象。
     */
    public void onDate(Date date);
}
