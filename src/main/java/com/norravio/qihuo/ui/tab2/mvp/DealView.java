/*
 * Callbacks through which DealPresenter hands account data, the position list, the instrument
 * query result and rate data to the implementing screen.
 */
package com.norravio.qihuo.ui.tab2.mvp;

import com.norravio.qihuo.ui.tab2.bean.AccountInfoBean;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.ui.tab2.bean.RateAppointBean;

import java.util.List;

public interface DealView {
    void initTopData(AccountInfoBean model);
    void initTradeList(List<DealListBean> list);
    void initData(Object model);
    void initRateAppoint(RateAppointBean model);
}
