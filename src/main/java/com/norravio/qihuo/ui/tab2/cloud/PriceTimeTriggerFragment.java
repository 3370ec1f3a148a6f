/*
 * Builds a conditional futures order: a price trigger when "types" is 1, a time trigger otherwise.
 * The instrument can come from the launching intent's "json" extra, from a search result posted on
 * the event bus, or from an existing ConditionOrderBean being edited. Each button or keypad action
 * updates one of the string fields and then calls initString, so the coloured annotation always
 * matches the current choices. Two in-layout keypads replace the system keyboard: keyboardShou
 * edits the lot count in shouTv through onClick, and keyboardShare edits the order price in
 * priceLl through lambdas. Submitting runs verifyPrice (price mode only), then formatPrice, then
 * conditionAddOrder; each step starts the next from its network callback.
 */
package com.norravio.qihuo.ui.tab2.cloud;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.libbase.util.LoadingDialog;
import com.example.libbase.util.PickerViewUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.phonelist.mango.utils.SoftKeyBoardListener;
import com.norravio.librequest.callback.SimpleHttpCallBack;
import com.norravio.librequest.exception.ApiException;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentBean;
import com.norravio.qihuo.bean.InstrumentValueBean;
import com.norravio.qihuo.dao.InstrumentDao;
import com.norravio.qihuo.dao.InstrumentValueDao;
import com.norravio.qihuo.databinding.FragmentPriceTimeTriggerBinding;
import com.norravio.qihuo.http.HttpRequest;
import com.norravio.qihuo.ui.tab2.DealSearchActivity;
import com.norravio.qihuo.ui.tab2.bean.ConditionOrderBean;
import com.norravio.qihuo.ui.tab2.utilstwo.GsonUtils;
import com.norravio.qihuo.utils.InstrumentUtilsKt;
import com.norravio.qihuo.utils.Toast;
import com.norravio.qihuo.utils.UserInfoUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.dialog.DialogLayer;

/**
 * The arguments Bundle must exist, because onViewCreated reads "types" from it without a null
 * check. The host activity's intent may also carry "json" (an InstrumentBean) or "bean" (an order
 * to edit).
 */
public class PriceTimeTriggerFragment extends Fragment implements View.OnClickListener {
    /**
     * 1 selects price-trigger mode and any other value selects time mode. It is read in
     * onViewCreated before onClickListener2 and initString run, and both of those branch on it.
     */
    private int types;
    FragmentPriceTimeTriggerBinding binding;
    /**
     * An empty value means no instrument is chosen yet. The keypads and the submit button check
     * this and show a toast instead of acting.
     */
    private String instrumentId = "";
    /**
     * This list is reused by initData and cleared on every call, so each quote request carries
     * exactly one instrument id.
     */
    private List<String> arrayList = new ArrayList<>();
    private String conditionType = "PRICE";     //触发类型
    private String priceLimit = "LESS";         //触发方式
    // LESS: 小于
    // LESS_EQUAL: 小于等于
    // GREATER: 大于
    // GREATER_EQUAL: 大于等于
    private String direction = "LONG";          //委托方向
    // LONG: 买入
    // SHORT: 卖出
    private String tradeAction = "OPEN";         //委托方式
    // OPEN: 开仓
    // CLOSE: 平仓
    // BACKHAND: 反手
    private String prescription = "PERMANENT";    //指令有效性
    // CURRENT_TRADING_DAY: 当日有效
    // PERMANENT: 永久有效
    private String priceType = "TRIGGER_PRICE";  //委托价格
    // TRIGGER_PRICE: 触发价
    // OPPOSITE_PRICE: 对手价
    // MARKET_PRICE: 市价
    // LIMIT_PRICE: 指定价
    private String priceTick = "0";
    /**
     * These hold the last annotation built by initString. strAll1 is the uncoloured lead-in,
     * strAll2 is the direction, action and lot part that gets coloured, and strAll joins them with
     * the validity text.
     */
    String strAll = "";
    String strAll1 = "";
    String strAll2 = "";

    /**
     * These are the pieces of the annotation sentence. str3 is the comparison symbol, str4 the
     * trigger price plus a comma, str5 the price-type phrase, str6 to str8 the direction, action
     * and validity, and str9 the chosen-time phrase. colorStr is the span colour: red for LONG and
     * green for SHORT.
     */
    String str1 = "条件单触发注释：当";
    String str2 = "已选合约的最新价";
    String str3 = "<";
    String str4 = "n时，";
    String str5 = "以触发价";
    String str6 = "";
    String str7 = "";
    String str8 = "";
    String str9 = "到已选时间时，";
    String colorStr = "#C42733";


    /**
     * This is non-null only when an existing order arrives as the "bean" intent extra. It turns
     * the button label into save, restores every choice through initStatus, and makes
     * conditionAddOrder send an update carrying its id.
     */
    private ConditionOrderBean bean;


    /**
     * This resets all three input fields to the grey border before the caller highlights the one
     * being edited, so only one field looks active at a time.
     */
    private void defaultFrame() {
        binding.lastPrice2.setBackgroundResource(R.drawable.shape_border_gray_1_6_bg);
        binding.priceLl.setBackgroundResource(R.drawable.shape_border_gray_1_6_bg);
        binding.shouTv.setBackgroundResource(R.drawable.shape_border_gray_1_6_bg);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because every listener and network callback in this class
        // reaches its views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_price_time_trigger, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The time field starts at the current time to the second, so a time trigger has a
        // non-empty value even before the picker is used.
        binding.dataTv.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        binding.dataTv.setOnClickListener(this);
        binding.searchLl.setOnClickListener(this);
        binding.xiaoyu.setOnClickListener(this);
        binding.xiaoyu1.setOnClickListener(this);
        binding.dayu.setOnClickListener(this);
        binding.dayu1.setOnClickListener(this);
        binding.mairu.setOnClickListener(this);
        binding.maichu.setOnClickListener(this);
        binding.kai.setOnClickListener(this);
        binding.ping.setOnClickListener(this);
        binding.fan.setOnClickListener(this);
        binding.dangri.setOnClickListener(this);
        binding.yongjiu.setOnClickListener(this);
        binding.tvCreate.setOnClickListener(this);
        // If the "types" key is missing this yields 0, which puts the fragment in time mode.
        types = getArguments().getInt("types");
        String json = getActivity().getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            // The instrument is preloaded with friend set to true, so initHeYue may also consult
            // the stored quote record for the dominant-contract badge.
            InstrumentBean bean = GsonUtils.getGson().fromJson(json, InstrumentBean.class);
            if (bean != null) {
                initHeYue(bean, true);
            }
        }

        // Tapping the trigger-price field only moves the highlight. That field keeps the system
        // keyboard, because disableShowInput leaves it alone.
        binding.lastPrice2.setOnClickListener(v -> {
            defaultFrame();
            binding.lastPrice2.setBackgroundResource(R.drawable.stroke6_gray_05_y);
        });
        binding.xiaoyu.setText("<");
        // In price mode a watcher rebuilds the annotation as the trigger price is typed. Time mode
        // hides the price row instead.
        if (types == 1) {
            conditionType = "PRICE";
            binding.llPrice.setVisibility(View.VISIBLE);
            binding.llTime.setVisibility(View.GONE);
            binding.lastPrice2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    initString();
                }
            });
        } else {
            // In time mode the default order price is the opponent price, because keyboardShare's
            // first tab in this mode offers the opponent price rather than the trigger price.
            priceType = "OPPOSITE_PRICE";
            conditionType = "TIME";
            binding.priceLl.setText("对手价");
            binding.llPrice.setVisibility(View.GONE);
            binding.llTime.setVisibility(View.VISIBLE);
        }
        // Search results arrive on this bus key while the fragment's lifecycle is active. Only
        // beans whose getTypes() is 2 are accepted, the same value searchLl passes to
        // DealSearchActivity. friend is false here, so only the bean's own dominant flag is used.
        LiveEventBus.get("action_search_instrument", InstrumentBean.class).observe(this, bean -> {
            if (bean != null) {
                if (bean.getTypes() == 2) {
                    initHeYue(bean, false);
                    initString();
                }
            }
        });
        // These run after "types" is set because the price-keypad tab labels depend on it.
        // initString then draws the first annotation from the defaults.
        onClickListener();
        onClickListener2();
        initString();
        Intent intent = getActivity().getIntent();
        // Edit mode. conditionType, priceTick and instrumentId are restored before initStatus,
        // which reads them. initData is called with upPrice false, so the saved trigger price is
        // not replaced by the latest quote.
        bean = (ConditionOrderBean) intent.getSerializableExtra("bean");
        if (null != bean) {
            conditionType = bean.conditionType;
            binding.tvCreate.setText("保存");
            instrumentId = bean.getInstrumentId();
            InstrumentBean instrumentBean = InstrumentDao.queryOneOfNull(instrumentId);
            if (null != instrumentBean) {
                priceTick = StringUtils.isEmpty(instrumentBean.getPriceTick()) ? "0" : instrumentBean.getPriceTick();
            }
            initData(bean.getInstrumentId(), false);
            if (!TextUtils.isEmpty(bean.getInstrumentName())) {
                binding.instrumentName.setText(bean.getInstrumentName());
                binding.instrumentId.setText(bean.getInstrumentId());
                str2 = bean.getInstrumentName() + "的最新价";
            } else {
                binding.instrumentName.setText(bean.getInstrumentId());
                str2 = bean.getInstrumentId() + "的最新价";
            }
            priceLimit = bean.priceLimit;
            direction = bean.direction;
            tradeAction = bean.tradeAction;
            prescription = bean.prescription;
            priceType = bean.priceType;
            initStatus();
        }
        // The two keypad-driven fields must not raise the system keyboard on focus, otherwise it
        // would cover the custom keypads.
        disableShowInput();
        // onHideSoftKeyboard hides the trigger-price cursor. Any later text change shows it again.
        binding.lastPrice2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                binding.lastPrice2.setCursorVisible(true);
            }
        });
        // The listener returns true for every event, so the EditText never handles touches itself.
        // On a press it shows the price keypad, hides the lot keypad and the system keyboard,
        // moves the cursor to the end and highlights the field. Without an instrument it only
        // shows a toast.
        binding.priceLl.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!TextUtils.isEmpty(instrumentId)) {
                    binding.keyboardShare.keyboardShou.setVisibility(View.VISIBLE);
                    binding.keyboardShou.keyboardShou.setVisibility(View.GONE);
                    onHideSoftKeyboard();
                    binding.shouTv.setCursorVisible(false);
                    binding.priceLl.setFocusable(true);
                    binding.priceLl.setCursorVisible(true);
                    binding.priceLl.findFocus();
                    binding.priceLl.setSelection(binding.priceLl.getText().length());
                    defaultFrame();
                    binding.priceLl.setBackgroundResource(R.drawable.stroke6_gray_05_y);
                } else
                    Toast.show("请选择合约");
            }
            return true;
        });
        // This mirrors the price-field handler: it shows the lot keypad instead of the price
        // keypad and consumes every event the same way.
        binding.shouTv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!TextUtils.isEmpty(instrumentId)) {
                    binding.keyboardShou.keyboardShou.setVisibility(View.VISIBLE);
                    binding.keyboardShare.keyboardShou.setVisibility(View.GONE);
                    onHideSoftKeyboard();
                    binding.priceLl.setCursorVisible(false);
                    binding.shouTv.setFocusable(true);
                    binding.shouTv.setCursorVisible(true);
                    binding.shouTv.findFocus();
                    binding.shouTv.setSelection(binding.shouTv.getText().length());
                    defaultFrame();
                    binding.shouTv.setBackgroundResource(R.drawable.stroke6_gray_05_y);
                } else
                    Toast.show("请选择合约");
            }

            return true;
        });
    }


    /**
     * This stores the instrument id and tick size, labels the header, and requests a quote with
     * upPrice true so the trigger field is prefilled with the latest price. If InstrumentDao
     * returns null, the previous priceTick stays. The badge shows when the bean is flagged
     * dominant (1). Otherwise it shows only when friend is true and the stored quote record is
     * flagged dominant. INVISIBLE keeps its layout space.
     */
    private void initHeYue(InstrumentBean bean, boolean friend) {
        InstrumentBean instrumentBean = InstrumentDao.queryOneOfNull(bean.getInstrumentId());
        instrumentId = bean.getInstrumentId();
        if (null != instrumentBean) {
            priceTick = StringUtils.isEmpty(instrumentBean.getPriceTick()) ? "0" : instrumentBean.getPriceTick();
        }
        binding.instrumentName.setText(bean.getInstrumentName());
        binding.instrumentId.setText(bean.getInstrumentId());
        initData(bean.getInstrumentId(), true);
        str2 = bean.getInstrumentName() + "的最新价";
        if (Integer.valueOf(1).equals(bean.isDominant())) {
            binding.zhu.setVisibility(View.VISIBLE);
        } else {
            if (friend) {
                InstrumentValueBean valueBean = InstrumentValueDao.queryDataForInstrumentId(instrumentId);
                if (valueBean != null && Integer.valueOf(1).equals(valueBean.isDominant())) {
                    binding.zhu.setVisibility(View.VISIBLE);
                } else {
                    binding.zhu.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.zhu.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * This requires bean to be non-null. It copies the saved order into the widgets using the same
     * highlight calls as onClick, so edit mode looks as if the user had tapped each choice. A
     * stored value that matches no case leaves that group's highlight as it was.
     */
    private void initStatus() {
        if (conditionType.equals("TIME")) {
            binding.dataTv.setText(bean.triggerTime);
        } else {
            binding.shouTv.setText(bean.triggerPrice);
            // The trigger price is shown formatted with the tick size. shouTv is set again from
            // bean.quantity below, so it ends up holding the lot count.
            binding.lastPrice2.setText(InstrumentUtilsKt.formatString(priceTick, bean.triggerPrice));
            // str3 is set along with the highlight so the annotation shows the same comparison
            // symbol as the selected button.
            switch (bean.priceLimit) {
                case "LESS":
                    default1();
                    binding.xiaoyu.setBackgroundResource(R.drawable.shape_border_green_1_6_bg_left);
                    priceLimit = "LESS";
                    str3 = "<";
                    break;
                case "GREATER":
                    default1();
                    binding.dayu.setBackgroundColor(Color.parseColor("#E4F1FF"));
                    priceLimit = "GREATER";
                    str3 = ">";
                    break;
                case "LESS_EQUAL":
                    default1();
                    binding.xiaoyu1.setBackgroundResource(R.drawable.shape_border_green_1_6_bg_right);
                    priceLimit = "LESS_EQUAL";
                    str3 = "≤";
                    break;
                case "GREATER_EQUAL":
                    default1();
                    binding.dayu1.setBackgroundColor(Color.parseColor("#E4F1FF"));
                    priceLimit = "GREATER_EQUAL";
                    str3 = "≥";
                    break;
            }
        }
        switch (direction) {
            case "LONG":
                default2();
                binding.mairu.setBackgroundResource(R.drawable.shape_border_red_1_6_bg_left);
                break;
            case "SHORT":
                default2();
                binding.maichu.setBackgroundResource(R.drawable.shape_border_red_1_6_bg_right);
                break;
        }
        switch (tradeAction) {
            case "OPEN":
                default3();
                binding.kai.setBackgroundResource(R.drawable.shape_border_green_1_6_bg_left);
                break;
            case "CLOSE":
                default3();
                binding.ping.setBackgroundColor(Color.parseColor("#E4F1FF"));
                break;
            case "BACKHAND":
                default3();
                binding.fan.setBackgroundResource(R.drawable.shape_border_green_1_6_bg_right);
                break;
        }
        // Validity is marked only by text colour, blue for the chosen option and grey for the
        // other, not by a background.
        switch (prescription) {
            case "CURRENT_TRADING_DAY":
                binding.dangri.setTextColor(Color.parseColor("#1684FC"));
                binding.yongjiu.setTextColor(Color.parseColor("#666666"));
                break;
            case "PERMANENT":
                binding.dangri.setTextColor(Color.parseColor("#666666"));
                binding.yongjiu.setTextColor(Color.parseColor("#1684FC"));
                break;
        }
        switch (priceType) {
            case "OPPOSITE_PRICE":
                binding.priceLl.setText("对手价");
                break;
            case "MARKET_PRICE":
                binding.priceLl.setText("市价");
                break;
            case "TRIGGER_PRICE":
                binding.priceLl.setText("触发价");
                break;
            // A limit-price order shows its saved price in priceLl. The other types show a label,
            // which getInteger2 then reads as 0.
            case "LIMIT_PRICE":
                binding.priceLl.setText(bean.price);
                break;
        }
        binding.shouTv.setText(bean.quantity);
        initString();
    }

    /**
     * This rebuilds the annotation from the current state. Example in price mode: name X, "<",
     * trigger 3500, trigger price, LONG, OPEN, 2 lots, PERMANENT. strAll1 is
     * "条件单触发注释：当X的最新价<3500，以触发价" and strAll2 is "买开仓2手，". The span starts at strAll1's length and
     * ends one character before the end of strAll2, so "买开仓2手" is red and the trailing comma is
     * not. An empty lot field gives "0手".
     */
    private void initString() {
        switch (direction) {
            case "LONG":
                str6 = "买";
                colorStr = "#C42733";
                break;
            case "SHORT":
                str6 = "卖";
                colorStr = "#47B160";
                break;
        }
        switch (tradeAction) {
            case "OPEN":
                str7 = "开仓";
                break;
            case "CLOSE":
                str7 = "平仓";
                break;
            case "BACKHAND":
                str7 = "反手";
                break;
        }
        switch (prescription) {
            case "PERMANENT":
                str8 = "永久有效";
                break;
            case "CURRENT_TRADING_DAY":
                str8 = "仅当前交易日";
                break;
        }
        switch (priceType) {
            case "OPPOSITE_PRICE":
                str5 = "以对手价";
                break;
            case "MARKET_PRICE":
                str5 = "以市价";
                break;
            case "LIMIT_PRICE":
                // getInteger2 returns a Double, so a typed "3490" appears here as "3490.0".
                str5 = "以指定价格" + getInteger2();
                break;
            case "TRIGGER_PRICE":
                str5 = "以触发价";
                break;
        }
        if (types == 1) {
            String prices = binding.lastPrice2.getText().toString();
            // When the trigger field is cleared, str4 keeps the last non-empty price instead of
            // reverting to its placeholder.
            if (!TextUtils.isEmpty(prices)) {
                str4 = prices + "，";
            }
            strAll1 = str1 + str2 + str3 + str4 + str5;
            strAll2 = str6 + str7 + getInteger() + "手，";
            strAll = strAll1 + strAll2 + str8;
            SpannableString spannableString = new SpannableString(strAll);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), strAll1.length(), strAll1.length() + strAll2.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvAnnotation.setText(spannableString);
        } else {
            // Time mode leaves out the comparison and the trigger price. str9 reads as the generic
            // "selected time" text until the picker sets a real time.
            strAll1 = str1 + str2 + str9 + str5;
            strAll2 = str6 + str7 + getInteger() + "手，";
            strAll = strAll1 + strAll2 + str8;
            SpannableString spannableString = new SpannableString(strAll);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), strAll1.length(), strAll1.length() + strAll2.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvAnnotation.setText(spannableString);
        }

    }


    /**
     * This fetches a quote for one instrument and fills the last, upper-limit and lower-limit
     * labels, formatted with priceTick. The response is serialised with fastjson and re-read with
     * org.json so the entry can be taken by the instrument id key. The callback uses the parameter
     * rather than the field, so the key always matches the requested id. If the key is absent,
     * JSONException is caught and the labels stay unchanged.
     */
    private void initData(String instrumentId, boolean upPrice) {
        arrayList.clear();
        arrayList.add(instrumentId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("instrumentIds", arrayList);
        HttpRequest.getInstance().queryInstrumentList(map, new SimpleHttpCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(JSON.toJSONString(o)).getJSONObject(instrumentId);
                    InstrumentValueBean instrument = GsonUtils.getGson().fromJson(jsonObject.toString(), InstrumentValueBean.class);
                    binding.lastPrice.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrument.getLastPrice())));
                    // This is true for a newly chosen instrument, so its latest price becomes the
                    // default trigger. Edit mode passes false to keep the saved trigger.
                    if (upPrice)
                        binding.lastPrice2.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrument.getLastPrice())));
                    binding.upperLimitPrice.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrument.getUpperLimitPrice())));
                    binding.lowerLimitPrice.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrument.getLowerLimitPrice())));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A session-expired message clears the stored user. Later submits then stop at the
                // user checks in the submit chain.
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * This wires the price keypad. In price mode the tabs are trigger, opponent and market price.
     * In time mode they are opponent and market price. A tab writes its label into priceLl, which
     * is not numeric, so getInteger2 reads 0 and the next digit replaces the label.
     */
    public void onClickListener2() {
        if (1 == types) {
            binding.keyboardShare.tab1.setText("触发价");
            binding.keyboardShare.tab2.setText("对手价");
            binding.keyboardShare.tab3.setText("市价");
            binding.keyboardShare.tab4.setText("");
        } else {
            binding.keyboardShare.tab1.setText("对手价");
            binding.keyboardShare.tab2.setText("市价");
            binding.keyboardShare.tab3.setText("");
            binding.keyboardShare.tab4.setText("");
        }
        binding.keyboardShare.affirm.setOnClickListener(v -> binding.keyboardShare.keyboardShou.setVisibility(View.GONE));
        binding.keyboardShare.hide.setOnClickListener(v -> binding.keyboardShare.keyboardShou.setVisibility(View.GONE));
        // This removes one character at a time and leaves priceType unchanged.
        binding.keyboardShare.delete.setOnClickListener(v -> {
            if (binding.priceLl.getText().length() > 0) {
                binding.priceLl.getEditableText().delete(binding.priceLl.getText().length() - 1, binding.priceLl.getText().length());
                initString();
            }
        });
        // This steps the price down by one tick and clamps at "0". Example: tick "0.2" and price
        // 3500 give 3499.8. Unlike the digit keys, it does not switch priceType to LIMIT_PRICE.
        binding.keyboardShare.minus.setOnClickListener(v -> {
            double dou = 0;
            if (StringUtils.isEmpty(priceTick))
                dou = 0;
            else dou = Double.parseDouble(priceTick);
            if (getInteger2() - dou <= 0) {
                binding.priceLl.setText("0");
            } else {
                binding.priceLl.setText(String.valueOf(getInteger2() - dou));
            }
            initString();
        });
        // This steps up by one tick. With priceTick "0" the value does not change. When a tab
        // label is showing, the result is 0 plus one tick.
        binding.keyboardShare.add.setOnClickListener(v -> {
            double dou = 0;
            if (StringUtils.isEmpty(priceTick))
                dou = 0;
            else dou = Double.parseDouble(priceTick);
            binding.priceLl.setText(String.valueOf(getInteger2() + dou));
            initString();
        });
        // Every digit and the dot go through showShou2, which also switches priceType to
        // LIMIT_PRICE.
        binding.keyboardShare.one.setOnClickListener(v -> showShou2("1"));
        binding.keyboardShare.two.setOnClickListener(v -> showShou2("2"));
        binding.keyboardShare.three.setOnClickListener(v -> showShou2("3"));
        binding.keyboardShare.four.setOnClickListener(v -> showShou2("4"));
        binding.keyboardShare.five.setOnClickListener(v -> showShou2("5"));
        binding.keyboardShare.six.setOnClickListener(v -> showShou2("6"));
        binding.keyboardShare.seven.setOnClickListener(v -> showShou2("7"));
        binding.keyboardShare.eight.setOnClickListener(v -> showShou2("8"));
        binding.keyboardShare.nine.setOnClickListener(v -> showShou2("9"));
        binding.keyboardShare.zero.setOnClickListener(v -> showShou2("0"));
        binding.keyboardShare.dot.setOnClickListener(v -> showShou2("."));
        binding.keyboardShare.tab1.setOnClickListener(v -> {
            if (1 == types) {
                priceType = "TRIGGER_PRICE";
                binding.priceLl.setText(binding.keyboardShare.tab1.getText().toString());
                initString();
                binding.shouTv.setCursorVisible(false);
                binding.priceLl.setCursorVisible(false);
            } else {
                priceType = "OPPOSITE_PRICE";
                binding.priceLl.setText(binding.keyboardShare.tab1.getText().toString());
                initString();
                binding.shouTv.setCursorVisible(false);
                binding.priceLl.setCursorVisible(false);
            }
        });
        binding.keyboardShare.tab2.setOnClickListener(v -> {
            if (1 == types) {
                priceType = "OPPOSITE_PRICE";
                binding.priceLl.setText(binding.keyboardShare.tab2.getText().toString());
                initString();
                binding.shouTv.setCursorVisible(false);
                binding.priceLl.setCursorVisible(false);
            } else {
                priceType = "MARKET_PRICE";
                binding.priceLl.setText(binding.keyboardShare.tab2.getText().toString());
                initString();
                binding.shouTv.setCursorVisible(false);
                binding.priceLl.setCursorVisible(false);
            }
        });
        // The third tab acts only in price mode. In time mode its label is empty and a tap does
        // nothing.
        binding.keyboardShare.tab3.setOnClickListener(v -> {
            if (1 == types) {
                priceType = "MARKET_PRICE";
                binding.priceLl.setText(binding.keyboardShare.tab3.getText().toString());
                initString();
                binding.shouTv.setCursorVisible(false);
                binding.priceLl.setCursorVisible(false);
            }
        });
        // When the system keyboard appears, for example while typing the trigger price, both
        // custom keypads are hidden so they do not stack.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                binding.keyboardShou.keyboardShou.setVisibility(View.GONE);
                binding.keyboardShare.keyboardShou.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    /**
     * For price triggers, the trigger price is first formatted by the server and stored back into
     * "triggerPrice". formatPrice then formats "price" before submitting. If either call fails, the
     * chain still goes on with the value it already has, so the order is always attempted.
     */
    private void verifyPrice(HashMap<String, Object> map) {
        // Without a logged-in user nothing is sent and no dialog is shown.
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        // The loading dialog is created here and passed along the chain. It is dismissed in the
        // order request's onCompleted.
        DialogLayer dialog = LoadingDialog.INSTANCE.loadingDialog();
        dialog.show();
        HashMap<String, Object> mapS = new HashMap<>();
        // The format request carries only the instrument and the value to format. The server's
        // reply replaces "triggerPrice" in the shared map.
        mapS.put("instrumentId", map.get("instrumentId"));
        mapS.put("price", map.get("triggerPrice"));
        HttpRequest.getInstance().formatPrice(mapS, new SimpleHttpCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                map.put("triggerPrice", o.toString());
                formatPrice(map, dialog);
            }

            @Override
            public void onError(ApiException e) {
                formatPrice(map, dialog);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * This is the second step of the submit chain. It formats "price" and then sends the order.
     * Time triggers enter here directly, as they have no trigger price.
     */
    private void formatPrice(HashMap<String, Object> map, DialogLayer dialog) {
        // When the user is logged out, this dismisses the dialog from the caller and returns
        // early.
        if (UserInfoUtils.getUserInfo() == null) {
            dialog.dismiss();
            return;
        }
        // For non-limit price types "price" is "0", and it is still sent for formatting like a
        // typed price.
        HashMap<String, Object> mapS = new HashMap<>();
        mapS.put("instrumentId", map.get("instrumentId"));
        mapS.put("price", map.get("price"));
        HttpRequest.getInstance().formatPrice(mapS, new SimpleHttpCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                map.put("price", o.toString());
                conditionAddOrder(map, dialog);
            }

            @Override
            public void onError(ApiException e) {
                conditionAddOrder(map, dialog);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * An existing bean makes this an update carrying the bean's id. Otherwise a new order is
     * created. Either way onCompleted dismisses the dialog, success finishes the host activity,
     * and an error shows the server message and clears the user on session expiry.
     */
    private void conditionAddOrder(HashMap<String, Object> map, DialogLayer dialog) {
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        if (null != bean) {
            map.put("id", bean.id);
            HttpRequest.getInstance().conditionUpdateOrder(map, new SimpleHttpCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    Toast.show("条件单编辑成功\n可点击右上角【管理】查看");
                    requireActivity().finish();
                }

                @Override
                public void onError(ApiException e) {
                    Toast.show(e.getMessage());
                    if ("登录状态过期".equals(e.getMessage())) {
                        UserInfoUtils.setUserInfo(null);
                    }
                }

                @Override
                public void onCompleted() {
                    dialog.dismiss();
                }

                @Override
                public void onStart() {

                }
            });
        } else {
            HttpRequest.getInstance().conditionAddOrder(map, new SimpleHttpCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    Toast.show("条件单设置成功\n可点击右上角【管理】查看");
                    requireActivity().finish();
                }

                @Override
                public void onError(ApiException e) {
                    Toast.show(e.getMessage());
                    if ("登录状态过期".equals(e.getMessage())) {
                        UserInfoUtils.setUserInfo(null);
                    }
                }

                @Override
                public void onCompleted() {
                    dialog.dismiss();
                }

                @Override
                public void onStart() {

                }
            });
        }
    }


    /**
     * This uses reflection to stop priceLl and shouTv from raising the system keyboard on focus.
     * Each method name is looked up in its own try block, so a failure with one does not skip the
     * other. If neither is found, the fields keep the default keyboard behaviour.
     */
    public void disableShowInput() {
        try {
            Class<?> cls = EditText.class;
            Method method;                                   // 反射找到setShowSoftInputOnFocus方法.
            method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(binding.priceLl, false);  // 反射执行setShowSoftInputOnFocus方法
            method.invoke(binding.shouTv, false);  // 反射执行setShowSoftInputOnFocus方法
        } catch (Exception e) {
        }
        try {
            Class<?> cls = EditText.class;
            Method method;                                   // 反射找到setSoftInputShownOnFocus方法.
            method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(binding.priceLl, false);  // 反射执行setSoftInputShownOnFocus方法
            method.invoke(binding.shouTv, false);  // 反射执行setSoftInputShownOnFocus方法
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This is the shared handler for the choice buttons, the time field, search, submit and the
     * lot keypad, which onClickListener registers. The price keypad's keys have their own lambdas,
     * so cases such as add, minus and delete here only change the lot count in shouTv.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dataTv:
                // The picker works to the minute. The chosen time updates both the field that is
                // submitted and str9 for the annotation.
                PickerViewUtils.getInstance(getActivity()).selectTimeMinute((date) -> {
                    String timeData = com.norravio.qihuo.ui.tab2.utilstwo.TimeUtils.getTimeData(date);
                    str9 = timeData + "时，";
                    binding.dataTv.setText(timeData);
                    initString();
                });
                break;
            case R.id.dangri:
                binding.dangri.setTextColor(Color.parseColor("#1684FC"));
                binding.yongjiu.setTextColor(Color.parseColor("#666666"));
                prescription = "CURRENT_TRADING_DAY";
                initString();
                break;
            case R.id.yongjiu:
                binding.dangri.setTextColor(Color.parseColor("#666666"));
                binding.yongjiu.setTextColor(Color.parseColor("#1684FC"));
                prescription = "PERMANENT";
                initString();
                break;
            // Each comparison button first clears all four through default1, because some selected
            // states use a drawable and others a plain colour.
            case R.id.xiaoyu:
                default1();
                binding.xiaoyu.setBackgroundResource(R.drawable.shape_border_green_1_6_bg_left);
                priceLimit = "LESS";
                str3 = "<";
                initString();
                break;
            case R.id.xiaoyu1:
                default1();
                binding.xiaoyu1.setBackgroundResource(R.drawable.shape_border_green_1_6_bg_right);
                priceLimit = "LESS_EQUAL";
                str3 = "≤";
                initString();
                break;
            case R.id.dayu:
                default1();
                binding.dayu.setBackgroundColor(Color.parseColor("#E4F1FF"));
                priceLimit = "GREATER";
                str3 = ">";
                initString();
                break;
            case R.id.dayu1:
                default1();
                binding.dayu1.setBackgroundColor(Color.parseColor("#E4F1FF"));
                priceLimit = "GREATER_EQUAL";
                str3 = "≥";
                initString();
                break;
            // Unlike initStatus, these also recolour the text, red for buy and green for sell.
            case R.id.mairu:
                default2();
                binding.mairu.setBackgroundResource(R.drawable.shape_border_red_1_6_bg_left);
                binding.mairu.setTextColor(Color.parseColor("#C42733"));
                binding.maichu.setTextColor(Color.parseColor("#666666"));
                direction = "LONG";
                initString();
                break;
            case R.id.maichu:
                default2();
                binding.maichu.setBackgroundResource(R.drawable.shape_border_red_1_6_bg_right);
                binding.mairu.setTextColor(Color.parseColor("#666666"));
                binding.maichu.setTextColor(Color.parseColor("#27B148"));
                direction = "SHORT";
                initString();
                break;
            case R.id.kai:
                default3();
                binding.kai.setBackgroundResource(R.drawable.shape_border_green_1_6_bg_left);
                tradeAction = "OPEN";
                initString();
                break;
            case R.id.ping:
                default3();
                binding.ping.setBackgroundColor(Color.parseColor("#E4F1FF"));
                tradeAction = "CLOSE";
                initString();
                break;
            case R.id.fan:
                default3();
                binding.fan.setBackgroundResource(R.drawable.shape_border_green_1_6_bg_right);
                tradeAction = "BACKHAND";
                initString();
                break;
            case R.id.affirm:
            case R.id.hide:
                binding.keyboardShou.keyboardShou.setVisibility(View.GONE);
                break;
            // The lot count steps by one. Because getInteger returns 0 for an empty field, "add"
            // on an empty field gives "1".
            case R.id.add:
                binding.shouTv.setText("" + (getInteger() + 1));
                initString();
                break;
            // This clamps at "0". Example: 1 minus 1 gives "0", not an empty field.
            case R.id.minus:
                if (getInteger() - 1 <= 0) {
                    binding.shouTv.setText("0");
                } else {
                    binding.shouTv.setText("" + (getInteger() - 1));
                }
                initString();
                break;
            // When one character or none remains, the field is cleared to empty, which the submit
            // check then rejects.
            case R.id.delete:
                if (binding.shouTv.getText().length() > 1) {
                    binding.shouTv.getEditableText().delete(binding.shouTv.getText().length() - 1, binding.shouTv.getText().length());
                } else {
                    binding.shouTv.setText("");
                }
                initString();
                break;
            case R.id.zero:
                showShou("0");
                break;
            // This key appends "00". Example: "12" becomes "1200".
            case R.id.zero2:
                showShou("00");
                break;
            case R.id.one:
                showShou("1");
                break;
            case R.id.two:
                showShou("2");
                break;
            case R.id.three:
                showShou("3");
                break;
            case R.id.four:
                showShou("4");
                break;
            case R.id.five:
                showShou("5");
                break;
            case R.id.six:
                showShou("6");
                break;
            case R.id.seven:
                showShou("7");
                break;
            case R.id.eight:
                showShou("8");
                break;
            case R.id.nine:
                showShou("9");
                break;
            case R.id.searchLl:
                // Passing 2 here matches the getTypes() filter in the bus observer, so the chosen
                // instrument comes back to this fragment.
                DealSearchActivity.Companion.start(getActivity(), 2);
                break;
            case R.id.shouTv:
                if (TextUtils.isEmpty(instrumentId)) {
                    Toast.show("请选择合约");
                    return;
                }
                binding.keyboardShou.keyboardShou.setVisibility(View.VISIBLE);
                binding.keyboardShare.keyboardShou.setVisibility(View.GONE);
                onHideSoftKeyboard();
                binding.priceLl.setCursorVisible(false);
                binding.shouTv.setFocusable(true);
                binding.shouTv.setCursorVisible(true);
                binding.shouTv.findFocus();
                break;
            case R.id.priceLl:
                if (TextUtils.isEmpty(instrumentId)) {
                    Toast.show("请选择合约");
                    return;
                }
                binding.keyboardShare.keyboardShou.setVisibility(View.VISIBLE);
                binding.keyboardShou.keyboardShou.setVisibility(View.GONE);
                onHideSoftKeyboard();
                binding.shouTv.setCursorVisible(false);
                binding.priceLl.setFocusable(true);
                binding.priceLl.setCursorVisible(true);
                binding.priceLl.findFocus();
                break;
            // Checks run in this order: instrument, trigger price or time by mode, order price,
            // then lot count. The first missing value shows a toast and stops the submit.
            case R.id.tv_create:
                String price = binding.lastPrice2.getText().toString();
                String time = binding.dataTv.getText().toString();
                String price2 = binding.priceLl.getText().toString();
                String number = binding.shouTv.getText().toString();
                if (TextUtils.isEmpty(instrumentId)) {
                    Toast.show("请选择合约");
                    return;
                }
                if (types == 1) {
                    if (TextUtils.isEmpty(price)) {
                        Toast.show("请输入价格");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(time)) {
                        Toast.show("请选择时间");
                        return;
                    }
                }
                if (TextUtils.isEmpty(price2)) {
                    Toast.show("请输入委托价格");
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    Toast.show("请输入委托手数");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("instrumentId", instrumentId);
                map.put("conditionType", conditionType);
                if (types == 1) {
                    map.put("priceLimit", priceLimit);
                    // The trigger price is sent as raw text. In price mode verifyPrice replaces it
                    // with the server-formatted value.
                    map.put("triggerPrice", price);
                } else {
                    map.put("triggerTime", time);
                }
                map.put("priceType", priceType);
                // Only a limit order sends the typed price. Every other type sends "0", even
                // though priceLl shows a label.
                map.put("price", "LIMIT_PRICE".equals(priceType) ? price2 : "0");
                map.put("quantity", number);
                map.put("direction", direction);
                map.put("tradeAction", tradeAction);
                map.put("prescription", prescription);
                // Price mode formats the trigger first through verifyPrice. Time mode has no
                // trigger price, so it opens the dialog here and goes straight to formatPrice.
                if (1 == types) {
                    verifyPrice(map);
                } else {
                    DialogLayer dialog = LoadingDialog.INSTANCE.loadingDialog();
                    dialog.show();
                    formatPrice(map, dialog);
                }
                break;
        }
    }


    /**
     * Any view's window token hides the keyboard for the whole window. Using lastPrice2's token
     * therefore also closes a keyboard raised by another field.
     */
    public void onHideSoftKeyboard() {
        //let's hide soft keyboard
        binding.lastPrice2.setCursorVisible(false);//输入框关闭闪烁的光标
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(binding.lastPrice2.getWindowToken(), 0);
    }

    /**
     * The lot keypad shares view ids with the price keypad, so its keys are routed to onClick and
     * matched by id there.
     */
    public void onClickListener() {
        binding.keyboardShou.affirm.setOnClickListener(this);
        binding.keyboardShou.hide.setOnClickListener(this);
        binding.keyboardShou.minus.setOnClickListener(this);
        binding.keyboardShou.add.setOnClickListener(this);
        binding.keyboardShou.delete.setOnClickListener(this);
        binding.keyboardShou.one.setOnClickListener(this);
        binding.keyboardShou.two.setOnClickListener(this);
        binding.keyboardShou.three.setOnClickListener(this);
        binding.keyboardShou.four.setOnClickListener(this);
        binding.keyboardShou.five.setOnClickListener(this);
        binding.keyboardShou.six.setOnClickListener(this);
        binding.keyboardShou.seven.setOnClickListener(this);
        binding.keyboardShou.eight.setOnClickListener(this);
        binding.keyboardShou.nine.setOnClickListener(this);
        binding.keyboardShou.zero.setOnClickListener(this);
        binding.keyboardShou.zero2.setOnClickListener(this);

    }

    /**
     * A current lot count of 0 (empty, "0" or unparsable) is replaced by the key, otherwise the
     * key is appended. Example: "0" then "5" gives "5". A value too large for int parses as 0, so
     * the next key replaces it.
     */
    private void showShou(String shou) {
        binding.shouTv.setCursorVisible(true);
        binding.priceLl.setCursorVisible(false);
        binding.shouTv.requestFocus();
        if (getInteger() == 0) {
            binding.shouTv.setText(shou);
        } else {
            binding.shouTv.getEditableText().insert(binding.shouTv.getText().length(), shou);
        }
        initString();
    }

    /**
     * This returns 0 for an empty or unparsable lot field. Callers treat 0 as "start over" or as
     * the lower bound.
     */
    public Integer getInteger() {
        try {
            String strg = binding.shouTv.getText().toString();
            if (!TextUtils.isEmpty(strg)) {
                int i = Integer.valueOf(strg);
                return i;
            } else
                return 0;
        } catch (NumberFormatException n) {
            return 0;
        }
    }


    /**
     * Any key here makes the order a limit order. A dot is appended only when the value is nonzero
     * and has no dot yet, so "35" then "." gives "35.", and a leading "0." cannot be typed. A
     * digit replaces a zero value or a tab label, otherwise it is appended.
     */
    private void showShou2(String shou) {
        priceType = "LIMIT_PRICE";
        binding.priceLl.setCursorVisible(true);
        binding.shouTv.setCursorVisible(false);
        binding.priceLl.requestFocus();
        if (shou.contains(".")) {
            if (getInteger2() != 0 && !binding.priceLl.getText().toString().contains(".")) {//不能重复出现小数点
                binding.priceLl.getEditableText().insert(binding.priceLl.getText().length(), shou);
            }
        } else {
            if (getInteger2() == 0) {
                binding.priceLl.setText(shou);
            } else {
                binding.priceLl.getEditableText().insert(binding.priceLl.getText().length(), shou);
            }
        }
        initString();
    }


    /**
     * This returns 0 for an empty field, a tab label or any other text that Double.valueOf
     * rejects. The price keys and the annotation depend on that.
     */
    public Double getInteger2() {
        try {
            String strg = binding.priceLl.getText().toString();
            if (!TextUtils.isEmpty(strg)) {
                Double i = Double.valueOf(strg);
                return i;
            } else
                return 0d;
        } catch (NumberFormatException n) {
            return 0d;
        }
    }

    /**
     * Both the background colour and the background resource are cleared, because the selected
     * states mix drawables and plain colours. setBackgroundResource(0) removes whatever background
     * is left.
     */
    private void default1() {
        binding.xiaoyu.setBackgroundColor(0);
        binding.xiaoyu1.setBackgroundColor(0);
        binding.dayu.setBackgroundColor(0);
        binding.dayu1.setBackgroundColor(0);

        binding.xiaoyu.setBackgroundResource(0);
        binding.xiaoyu1.setBackgroundResource(0);
        binding.dayu.setBackgroundResource(0);
        binding.dayu1.setBackgroundResource(0);
    }

    /**
     * This clears the buy and sell highlights in both forms before one is set again.
     */
    private void default2() {
        binding.mairu.setBackgroundColor(0);
        binding.maichu.setBackgroundColor(0);

        binding.mairu.setBackgroundResource(0);
        binding.maichu.setBackgroundResource(0);
    }

    /**
     * This clears the open, close and reverse highlights in both forms before one is set again.
     */
    private void default3() {
        binding.kai.setBackgroundColor(0);
        binding.ping.setBackgroundColor(0);
        binding.fan.setBackgroundColor(0);

        binding.kai.setBackgroundResource(0);
        binding.ping.setBackgroundResource(0);
        binding.fan.setBackgroundResource(0);
    }


}
