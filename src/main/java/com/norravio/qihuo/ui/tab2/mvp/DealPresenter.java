/*
 * Drives the trading screen: each public method sends one request through the shared HttpRequest
 * instance and passes the parsed result to the DealView. Every public method first returns without
 * a request when no user is stored. On failure, all but positionsList show the error as a toast,
 * and all clear the stored user when the message is the session-expired text. Only placeOrder
 * shows the loading dialog, which onCompleted closes; a successful order also posts a refresh flag
 * and a confirmation tip on LiveEventBus.
 */
package com.norravio.qihuo.ui.tab2.mvp;

import android.app.Activity;

import com.example.libbase.util.LoadingDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norravio.librequest.callback.SimpleHttpCallBack;
import com.norravio.librequest.exception.ApiException;
import com.norravio.qihuo.bean.TipBean;
import com.norravio.qihuo.http.HttpRequest;
import com.norravio.qihuo.ui.tab2.bean.AccountInfoBean;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.ui.tab2.bean.RateAppointBean;
import com.norravio.qihuo.utils.Toast;
import com.norravio.qihuo.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import per.goweii.anylayer.dialog.DialogLayer;

public class DealPresenter {

    /**
     * Host activity, used only to build the loading dialog in the constructor.
     */
    private Activity context;
    private DealView view;
    /**
     * Reused by each initData call: cleared, refilled with one id, then placed into the request
     * map by reference.
     */
    private List<String> arrayList = new ArrayList<>();
    private DialogLayer dialogLayer;

    public DealPresenter(Activity context,DealView view){
        this.context = context;
        this.view = view;
        // Built once per presenter and shown only by placeOrder, so repeated orders reuse the same
        // dialog.
        dialogLayer = LoadingDialog.INSTANCE.loadingDialog(context);
    }

    public void initTopData(){
        // With no stored user, no request is sent and the view gets no callback; every public
        // method opens with this same guard.
        if (UserInfoUtils.getUserInfo() == null){
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The user's account value is sent under the userId key.
        map.put("userId",UserInfoUtils.getUserInfo().getAccount());
        HttpRequest.getInstance().accountInfo(map, new SimpleHttpCallBack<AccountInfoBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(AccountInfoBean model) {
                view.initTopData(model);
            }

            @Override
            public void onError(ApiException throwable) {
                Toast.show(throwable.getMessage());
                // Clearing the stored user on the session-expired message makes every later call
                // here stop at the guard until a user is stored again.
                if ("登录状态过期".equals(throwable.getMessage())){
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void positionsList(){
        if (UserInfoUtils.getUserInfo() == null){
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Asks for page 1 with page size 40; no later page is requested here.
        map.put("pageNum",1);
        map.put("pageSize",40);
        map.put("currentTradingDayOnly",0);
        HttpRequest.getInstance().positionsList(map, new SimpleHttpCallBack<List<DealListBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<DealListBean> model) {
                // A null body is dropped so the view never receives null; an empty list still
                // reaches it.
                if (model != null){
                    view.initTradeList(model);
                }
            }

            @Override
            public void onError(ApiException throwable) {
                // Unlike the other requests, a failure here shows no toast; only the
                // session-expired case is handled.
                if ("登录状态过期".equals(throwable.getMessage())){
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void initData(String instrumentId){
        if (UserInfoUtils.getUserInfo() == null){
            return;
        }
        // The request takes a list of ids, so the single id is wrapped, e.g. X becomes [X].
        arrayList.clear();
        arrayList.add(instrumentId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("instrumentIds",arrayList);
        HttpRequest.getInstance().queryInstrumentList(map, new SimpleHttpCallBack<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object model) {
                // The result is passed on untyped; the view decides how to read it.
                view.initData(model);
            }

            @Override
            public void onError(ApiException throwable) {
                Toast.show(throwable.getMessage());
                if ("登录状态过期".equals(throwable.getMessage())){
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void initRateAppoint(String instrumentId){
        if (UserInfoUtils.getUserInfo() == null){
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("instrumentId",instrumentId);
        HttpRequest.getInstance().rateAppoint(map, new SimpleHttpCallBack<RateAppointBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(RateAppointBean model) {
                if (model != null){
                    view.initRateAppoint(model);
                }
            }

            @Override
            public void onError(ApiException throwable) {
                Toast.show(throwable.getMessage());
                if ("登录状态过期".equals(throwable.getMessage())){
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * The caller's map is both the request body and, on success, the source of tradeAction,
     * direction, instrumentId, quantity and price for the confirmation text.
     */
    public void placeOrder(HashMap<String, Object> map){
        if (UserInfoUtils.getUserInfo() == null){
            return;
        }
        // Shown before the request starts and closed only in onCompleted.
        dialogLayer.show();
        HttpRequest.getInstance().placeOrder(map, new SimpleHttpCallBack<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object model) {
                Toast.show("下单成功");
                // Subscribers to dealrefresh receive true so they can reload after the order.
                LiveEventBus.get("dealrefresh", Boolean.class).post(true);
                // The label stays empty unless tradeAction is OPEN or CLOSE; with LONG, opening
                // gives 买开 and closing gives 卖平, and with any other direction, opening gives 卖开
                // and closing gives 买平.
                String action = "";
                if ("OPEN".equals(map.get("tradeAction"))){
                    action = "LONG".equals(map.get("direction"))?"买开":"卖开";
                }else if ("CLOSE".equals(map.get("tradeAction"))){
                    action = "LONG".equals(map.get("direction"))?"卖平":"买平";
                }
                TipBean msg = new TipBean();
                msg.setStatus(true);
                // Values go in through %s, so instrument X, OPEN, LONG, quantity 2 and price 3500
                // give 委托成功(X，买开2手，3500); a missing key prints null.
                msg.setMessage(String.format("委托成功(%s，%s%s手，%s)",map.get("instrumentId"),action,map.get("quantity"),map.get("price")));
                LiveEventBus.get("action_take_order", TipBean.class).post(msg);
            }

            @Override
            public void onError(ApiException throwable) {
                Toast.show(throwable.getMessage());
                if ("登录状态过期".equals(throwable.getMessage())){
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onCompleted() {
                // The loading dialog shown in placeOrder is closed here, not in onSuccess or
                // onError.
                dialogLayer.dismiss();
            }
        });
    }
}
