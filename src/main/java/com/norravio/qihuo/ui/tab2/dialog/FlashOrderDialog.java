/*
 * Bottom-anchored order-entry dialog for one instrument: the user enters a quantity and a price on
 * two custom keypads, sees the resulting buy, sell and close prices, and submits open-long,
 * open-short or close orders through a DealPresenter. onCreate inflates the layout, loads the tick
 * size, requests positions, wires every key and then renders the labels. Later tick events for the
 * same instrument re-render the prices while the dialog is showing. updatePrice, initDefaultData
 * and initString all read the shared fields priceType, priceTick, instrumentId and chiCangList to
 * pick the side labels and price texts. A stored MMKV flag decides whether an order goes straight
 * to the presenter or first through a DealOperateDialog.
 */
package com.norravio.qihuo.ui.tab2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.norravio.librequest.callback.SimpleHttpCallBack;
import com.norravio.librequest.exception.ApiException;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentBean;
import com.norravio.qihuo.bean.InstrumentValueBean;
import com.norravio.qihuo.dao.InstrumentDao;
import com.norravio.qihuo.databinding.DialogNowTakeOrderBinding;
import com.norravio.qihuo.http.HttpRequest;
import com.norravio.qihuo.ui.logo.LoginActivity;
import com.norravio.qihuo.ui.tab2.bean.AccountInfoBean;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.ui.tab2.bean.RateAppointBean;
import com.norravio.qihuo.ui.tab2.mvp.DealPresenter;
import com.norravio.qihuo.ui.tab2.mvp.DealView;
import com.norravio.qihuo.utils.InstrumentUtilsKt;
import com.norravio.qihuo.utils.Toast;
import com.norravio.qihuo.utils.UserInfoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 现在下单
 */
public class FlashOrderDialog extends Dialog implements View.OnClickListener, DealView {

    /**
     * Current quote for the instrument. It is replaced by setInstrumentValueBean and by matching
     * tick events, and it is read for the bid, ask, last and limit prices shown in buy1, sell1 and
     * flat1.
     */
    private InstrumentValueBean instrumentValueBean;

    /**
     * Null until onCreate inflates the layout. Every rendering method dereferences it, so none of
     * them may run before onCreate.
     */
    private DialogNowTakeOrderBinding binding;
    private DealPresenter dealPresenter;
    /**
     * Tick size as a decimal string. It is both the step for the price keypad's minus and add keys
     * and the pattern passed to formatString. It stays "0" when the instrument table has no row or
     * an empty value.
     */
    private String priceTick = "0";//合约最小单位

    /**
     * One of QUEUE_PRICE, OPPOSITE_PRICE, MARKET_PRICE, LAST_PRICE or LIMIT_PRICE. It picks which
     * quote fields fill buy1, sell1 and flat1, and it is sent as the order's priceType. Typing a
     * digit or dot, or using the price minus or add key, switches it to LIMIT_PRICE.
     */
    private String priceType = "OPPOSITE_PRICE";//当前选中的类型
    /**
     * Sent as tradeAction for both open orders. The close branch sends the literal "CLOSE"
     * instead, and nothing in this class reassigns this field.
     */
    private String tradeAction = "OPEN";//操作类型

    /**
     * Held positions, filled only by initTradeList. Each entry is matched against this dialog's
     * instrumentId by exact string equality, and its direction must be exactly "SHORT" or "LONG"
     * to affect labels or prices.
     */
    private List<DealListBean> chiCangList = new ArrayList<>();

    /**
     * Both fields are copied from instrumentValueBean in onCreate and in setInstrumentValueBean.
     * The tick observer also copies instrumentName onto each incoming bean.
     */
    private String instrumentName = "";
    private String instrumentId = "";
    /**
     * Owner passed to the LiveEventBus observer, so the tick subscription follows this owner's
     * lifecycle rather than the dialog's show and dismiss.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Assigned only in the close branch of onClick: 0 when no position matches, 1 for a LONG
     * position and 2 for a SHORT one. It is passed to every DealOperateDialog, so open orders see
     * whatever the last close attempt left, initially 0.
     */
    private int isPinCang = 0;//是否有仓位可以平仓
    /**
     * isMai is set when a matching SHORT position exists and isMai2 when a LONG one does. Each
     * label refresh resets both flags first, and when both end up true the labels are overridden.
     */
    private boolean isMai = false;//是否有卖单
    private boolean isMai2 = false;//是否有买单

    private Activity activity;

    public FlashOrderDialog(Activity activity, InstrumentValueBean instrumentValueBean,
                            LifecycleOwner lifecycleOwner) {
        // The theme is passed to the Dialog constructor. The window is then stripped of decor
        // padding, made full width and anchored to the bottom edge. Nothing view-related happens
        // here, because the layout is only inflated in onCreate.
        super(activity, R.style.dialog_bottom_full);
        this.activity = activity;
        this.instrumentValueBean = instrumentValueBean;
        this.lifecycleOwner = lifecycleOwner;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * Switches the dialog to another quote and re-renders. A null argument is ignored. Because
     * initDefaultData uses binding, call this only after onCreate has run. If the DAO has no row
     * for the new id, priceTick keeps the previous instrument's value. initDefaultData also
     * overwrites the quantity field when a matching position is held.
     */
    public void setInstrumentValueBean(InstrumentValueBean instrumentValueBean) {
        if (instrumentValueBean != null) {
            this.instrumentValueBean = instrumentValueBean;
            instrumentId = instrumentValueBean.getInstrumentId();
            instrumentName = instrumentValueBean.getInstrumentName();
            InstrumentBean bean1 = InstrumentDao.queryOneOfNull(instrumentId);
            if (bean1 != null) {
                priceTick = StringUtils.isEmpty(bean1.getPriceTick()) ? "0" : bean1.getPriceTick();
            }
            initDefaultData();
        }
    }


    /**
     * Resets both input fields to the gray border, so that onClick can then highlight only the
     * field being edited.
     */
    private void defaultFrame() {
        binding.priceLl.setBackgroundResource(R.drawable.shape_border_gray_1_6_bg);
        binding.shouTv.setBackgroundResource(R.drawable.shape_border_gray_1_6_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the init calls below, since all of them read it.
        // getRoot becomes the dialog content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_now_take_order, null, false);
        setContentView(binding.getRoot());
        instrumentId = instrumentValueBean.getInstrumentId();
        instrumentName = instrumentValueBean.getInstrumentName();
        // Same tick-size lookup as setInstrumentValueBean: an empty stored value falls back to
        // "0", and a missing row leaves the field's initial "0".
        InstrumentBean bean1 = InstrumentDao.queryOneOfNull(instrumentId);
        if (bean1 != null) {
            priceTick = StringUtils.isEmpty(bean1.getPriceTick()) ? "0" : bean1.getPriceTick();
        }
        // The presenter is given this dialog as its DealView and is asked for the position list
        // right away.
        dealPresenter = new DealPresenter(activity, this);
        dealPresenter.positionsList();
        // Order matters here. initData starts an HTTP request whose callback later writes the
        // quantity. initView and the two listener methods wire the fields and both keypads.
        // initDefaultData then renders labels from whatever chiCangList holds at this moment,
        // which may still be empty.
        initData();
        initView();
        onClickListener();
        onClickListener2();
        initDefaultData();


        // Tick subscription. A bean is taken only if it belongs to the same instrumentId and only
        // while the dialog is showing. The stored name is stamped onto the incoming bean before it
        // replaces the current quote, then updatePrice re-renders. The observer is tied to
        // lifecycleOwner, so it stays registered after dismiss, and the isShowing check keeps a
        // hidden dialog from redrawing.
        LiveEventBus.get("action_tick_data_refresh", InstrumentValueBean.class)
                .observe(lifecycleOwner, instrumentValueBean -> {
                    if (instrumentValueBean != null && Objects.equals(instrumentId,
                            instrumentValueBean.getInstrumentId())) {
                        if (isShowing()) {
                            instrumentValueBean.setInstrumentName(instrumentName);
                            this.instrumentValueBean = instrumentValueBean;
                            updatePrice();
                        }
                    }
                });

    }


    /**
     * Presets the quantity from the server-side position list: page 1 with up to 200 entries. It
     * is skipped when no user is stored. A matching volume of 5 shows "5", and a volume of 0 or 1
     * shows "1". If both a LONG and a SHORT entry match, the later one in the response wins.
     * chiCangList is not touched here.
     */
    private void initData() {
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("pageNum", 1);
        parameters.put("pageSize", 200);
        HttpRequest.getInstance().positionsList(parameters, new SimpleHttpCallBack<List<DealListBean>>() {
            @Override
            public void onSuccess(List<DealListBean> position) {
                for (DealListBean bean : position) {
                    if (bean.instrumentId.equals(instrumentId)) {
                        if (bean.getPositionVolume() > 1) {
                            binding.shouTv.setText(String.valueOf(bean.getPositionVolume()));
                        } else {
                            binding.shouTv.setText("1");
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // When the error message equals the login-expired text, the stored user is
                // cleared, so later order clicks hit the null-user checks and open LoginActivity.
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Paints both keypads white and routes the quantity field, price field, three action rows and
     * close icon to onClick. In onClick, ll_item3 opens long, ll_item4 opens short and ll_item5
     * closes.
     */
    private void initView() {
        binding.keyboardShou.keyboardShou.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.keyboardShare.keyboardShou.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.shouTv.setOnClickListener(this);
        binding.priceLl.setOnClickListener(this);

        // Dialog.findViewById searches the content set in onCreate, so these lookups only work
        // after setContentView.
        LinearLayout llItem3 = findViewById(R.id.ll_item3);
        LinearLayout llItem4 = findViewById(R.id.ll_item4);
        LinearLayout llItem5 = findViewById(R.id.ll_item5);

        llItem3.setOnClickListener(this);
        llItem4.setOnClickListener(this);
        llItem5.setOnClickListener(this);
        findViewById(R.id.iv_finish).setOnClickListener(this);
    }

    /**
     * Quantity keypad: every key goes to onClick, where the view id picks the action. The price
     * keypad exposes the same key names but gets its own lambdas in onClickListener2, so onClick's
     * id checks only ever see quantity-keypad keys.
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
     * Price keypad: each key edits priceLl directly and then calls initString, so the labels and
     * the buy, sell and close prices follow the typed value immediately.
     */
    public void onClickListener2() {
        // Confirm and hide only collapse the price keypad; neither one submits an order.
        binding.keyboardShare.affirm.setOnClickListener(v -> binding.keyboardShare.keyboardShou.setVisibility(View.GONE));

        binding.keyboardShare.hide.setOnClickListener(v -> binding.keyboardShare.keyboardShou.setVisibility(View.GONE));

        // Backspace drops the last character. On an empty field it just sets empty text. Either
        // way initString re-renders.
        binding.keyboardShare.delete.setOnClickListener(v -> {
            if (binding.priceLl.getText().length() > 0) {
                binding.priceLl.getEditableText().delete(binding.priceLl.getText().length() - 1,
                        binding.priceLl.getText().length());
            } else {
                binding.priceLl.setText("");
            }
            initString();
        });

        // Price minus key. Outside limit mode it first switches to LIMIT_PRICE and, when a quote
        // exists, seeds the field with the last price. This also replaces a tab caption left by
        // tab1 to tab4 with a number before BigDecimal parses it, so the first press moves one
        // tick down from the last price.
        binding.keyboardShare.minus.setOnClickListener(v -> {
            if (!priceType.equals("LIMIT_PRICE")) {
                priceType = "LIMIT_PRICE";
                if (instrumentValueBean != null) {
                    binding.priceLl.setText(String.valueOf(instrumentValueBean.getLastPrice()));
                }
            }
            String integer = binding.priceLl.getText().toString();
            if (!StringUtils.isEmpty(integer)) {
                // Subtracts one tick and floors at zero. Example: with tick "0.2" and field
                // "3000", the field becomes 2999.8 formatted by formatString. With field "0.1",
                // 0.1 is at most 0.2, so it becomes "0". An empty field becomes "0".
                BigDecimal bigDecimal = new BigDecimal(priceTick);
                BigDecimal bigDecimal1 = new BigDecimal(integer);
                if (bigDecimal1.compareTo(bigDecimal) <= 0) {
                    binding.priceLl.setText("0");
                } else {
                    BigDecimal subtract = bigDecimal1.subtract(bigDecimal);
                    binding.priceLl.setText(InstrumentUtilsKt.formatString(priceTick, subtract.toString()));
                }
            } else {
                binding.priceLl.setText("0");
            }

            initString();
        });
        // Price add key. It seeds the field the same way as minus, then adds one tick. Example:
        // tick "0.5" and field "3000" give 3000.5 formatted by formatString. An empty field
        // becomes "1" regardless of the tick.
        binding.keyboardShare.add.setOnClickListener(v -> {
            if (!priceType.equals("LIMIT_PRICE")) {
                priceType = "LIMIT_PRICE";
                if (instrumentValueBean != null) {
                    binding.priceLl.setText(String.valueOf(instrumentValueBean.getLastPrice()));
                }
            }
            String integer = binding.priceLl.getText().toString();
            if (!StringUtils.isEmpty(integer)) {
                BigDecimal bigDecimal = new BigDecimal(priceTick);
                BigDecimal bigDecimal1 = new BigDecimal(integer);
                BigDecimal add = bigDecimal1.add(bigDecimal);
                binding.priceLl.setText(InstrumentUtilsKt.formatString(priceTick, add.toString()));
            } else {
                binding.priceLl.setText("1");
            }
            initString();
        });
        // Digits and the dot go through showPrice, which forces limit mode.
        binding.keyboardShare.one.setOnClickListener(v -> showPrice("1"));
        binding.keyboardShare.two.setOnClickListener(v -> showPrice("2"));
        binding.keyboardShare.three.setOnClickListener(v -> showPrice("3"));
        binding.keyboardShare.four.setOnClickListener(v -> showPrice("4"));
        binding.keyboardShare.five.setOnClickListener(v -> showPrice("5"));
        binding.keyboardShare.six.setOnClickListener(v -> showPrice("6"));
        binding.keyboardShare.seven.setOnClickListener(v -> showPrice("7"));
        binding.keyboardShare.eight.setOnClickListener(v -> showPrice("8"));
        binding.keyboardShare.nine.setOnClickListener(v -> showPrice("9"));
        binding.keyboardShare.zero.setOnClickListener(v -> showPrice("0"));
        binding.keyboardShare.dot.setOnClickListener(v -> showPrice("."));

        // Each tab selects a quote-based mode: tab1 is QUEUE_PRICE, tab2 OPPOSITE_PRICE, tab3
        // MARKET_PRICE and tab4 LAST_PRICE. The tab's own caption is copied into priceLl, so the
        // field shows the mode's caption rather than a number, and orders in these modes send
        // price 0.
        binding.keyboardShare.tab1.setOnClickListener(v -> {
            priceType = "QUEUE_PRICE";
            binding.priceLl.setText(binding.keyboardShare.tab1.getText().toString());
            initString();
        });
        binding.keyboardShare.tab2.setOnClickListener(v -> {
            priceType = "OPPOSITE_PRICE";
            binding.priceLl.setText(binding.keyboardShare.tab2.getText().toString());
            initString();
        });
        binding.keyboardShare.tab3.setOnClickListener(v -> {
            priceType = "MARKET_PRICE";
            binding.priceLl.setText(binding.keyboardShare.tab3.getText().toString());
            initString();
        });
        binding.keyboardShare.tab4.setOnClickListener(v -> {
            priceType = "LAST_PRICE";
            binding.priceLl.setText(binding.keyboardShare.tab4.getText().toString());
            initString();
        });
    }

    /**
     * Appends one typed character to the price. A dot is added only when the field parses to a
     * nonzero value and holds no dot yet, so "12" then "." gives "12.". A digit replaces a field
     * that parses to zero, whether empty, "0" or a tab caption, so "0" then "5" gives "5". Any
     * other value gets the digit appended.
     */
    private void showPrice(String price) {
        // Limit mode is set before the checks below, so even a dot that is then ignored switches
        // the mode.
        priceType = "LIMIT_PRICE";
        if (price.contains(".")) {
            if (getInteger2() == 0) {
                return;
            }
            if (!binding.priceLl.getText().toString().contains(".")) {
                binding.priceLl.getEditableText().insert(binding.priceLl.getText().length(), price);
            }
        } else {
            if (getInteger2() == 0) {
                binding.priceLl.setText(price);
            } else {
                binding.priceLl.getEditableText().insert(binding.priceLl.getText().length(), price);
            }
        }
        initString();
    }

    /**
     * Parses the quantity text. Empty text gives 0, and so does text that is not an int, including
     * values beyond the int range. initString, showNum and the keypad minus and add keys all rely
     * on this zero fallback.
     */
    public Integer getInteger() {
        try {
            String s = binding.shouTv.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                return Integer.valueOf(s);
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Parses the price text as a Double. Empty or unparsable text, such as a tab caption, gives
     * 0.0. In this class only showPrice calls it, to decide between replacing and appending.
     */
    public Double getInteger2() {
        try {
            String s = binding.priceLl.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                return Double.valueOf(s);
            } else {
                return 0.00;
            }
        } catch (NumberFormatException e) {
            return 0.00;
        }
    }

    /**
     * 根据最新行情刷新价格显示
     */
    private void updatePrice() {
        // Re-renders on each tick. The quantity counts as 0 when its text is empty. Unlike
        // initString and initDefaultData, the side check here is strict: with a SHORT volume of 3
        // and quantity 3, buy2 reads "锁仓" here but "加多" after initString.
        int shou = 0;
        if (!StringUtils.isEmpty(binding.shouTv.getText().toString())) {
            shou = InstrumentUtilsKt.convertStringToInt(binding.shouTv.getText().toString());
        }

        // Resets the flags and default labels before the scan, so a position that no longer
        // matches leaves no stale label behind.
        isMai = false;
        isMai2 = false;
        binding.buy2.setText("买多");
        binding.sell2.setText("卖空");
        binding.flat2.setText("平仓");

        // For each matching position, SHORT sets the buy label from quantity versus volume and
        // fixes the sell label, and LONG mirrors this. When several entries match, later entries
        // overwrite earlier writes, and the block after the loop settles the both-sides case.
        if (chiCangList.size() > 0) {
            for (DealListBean bean : chiCangList) {
                if (bean.instrumentId.equals(instrumentId)) {
                    if ("SHORT".equals(bean.direction)) {
                        isMai = true;
                        if (shou > bean.positionVolume) {
                            binding.buy2.setText("加多");
                        } else {
                            binding.buy2.setText("锁仓");
                        }
                        binding.sell2.setText("加空");
                    } else if ("LONG".equals(bean.direction)) {
                        isMai2 = true;
                        binding.buy2.setText("加多");
                        if (shou > bean.positionVolume) {
                            binding.sell2.setText("加空");
                        } else {
                            binding.sell2.setText("锁仓");
                        }
                    }
                }
            }

            // With both a LONG and a SHORT position held, both add labels are forced and the close
            // label changes to "平多单".
            if (isMai && isMai2) {
                binding.buy2.setText("加多");
                binding.sell2.setText("加空");
                binding.flat2.setText("平多单");
            }
        }
        // Picks the price texts by mode. An empty bid or ask falls back to "0" for buy1 and sell1,
        // while flat1 receives the raw quote field.
        switch (priceType) {
            // Queue mode: buy1 shows the bid and sell1 the ask. flat1 shows the bid for a SHORT
            // position and the ask for a LONG one.
            case "QUEUE_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            StringUtils.isEmpty(instrumentValueBean.getBidPrice1()) ? "0" :
                                    instrumentValueBean.getBidPrice1()));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            !StringUtils.isEmpty(instrumentValueBean.getAskPrice1()) ?
                                    instrumentValueBean.getAskPrice1() : "0"));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                            instrumentValueBean.getBidPrice1()));
                                } else if ("LONG".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, instrumentValueBean.getAskPrice1()));
                                }
                            }
                        }
                    }
                }
                break;
            // Opposite mode: buy1 shows the ask and sell1 the bid. flat1 uses the same per-side
            // rule as queue mode, bid for SHORT and ask for LONG.
            case "OPPOSITE_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            StringUtils.isEmpty(instrumentValueBean.getAskPrice1()) ? "0" :
                                    instrumentValueBean.getAskPrice1()));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            !StringUtils.isEmpty(instrumentValueBean.getBidPrice1()) ?
                                    instrumentValueBean.getBidPrice1() : "0"));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                            instrumentValueBean.getBidPrice1()));
                                } else if ("LONG".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, instrumentValueBean.getAskPrice1()));
                                }
                            }
                        }
                    }
                }
                break;
            // Market mode: buy1 shows the upper limit price and sell1 the lower limit price. flat1
            // shows the upper limit for SHORT and the lower limit for LONG.
            case "MARKET_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getUpperLimitPrice())));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getLowerLimitPrice())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                            String.valueOf(instrumentValueBean.getUpperLimitPrice())));
                                } else if ("LONG".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLowerLimitPrice())));
                                }
                            }
                        }
                    }

                }
                break;
            // Limit mode: all three show the typed price formatted to priceTick. This method
            // passes an empty field through as is, while initString and initDefaultData substitute
            // "0". flat1 changes only when some position matches.
            case "LIMIT_PRICE":
                binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick, binding.priceLl.getText().toString()));
                binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick, binding.priceLl.getText().toString()));
                if (chiCangList.size() > 0) {
                    for (DealListBean bean : chiCangList) {
                        if (bean.instrumentId.equals(instrumentId)) {
                            binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                    binding.priceLl.getText().toString()));
                        }
                    }
                }
                break;
            // Last-price mode: buy1, sell1 and, when a position matches, flat1 all show the last
            // price.
            case "LAST_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLastPrice())));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLastPrice())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLastPrice())));
                            }
                        }
                    }
                }
                break;
            // Any priceType outside the five known values renders the same as last-price mode.
            default:
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getLastPrice())));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getLastPrice())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                        String.valueOf(instrumentValueBean.getLastPrice())));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 初始化默认数据
     */
    private void initDefaultData() {
        // Renders labels and prices like initString, but it first overwrites the quantity with
        // each matching position's volume, with a floor of 1. The quantity then always reaches the
        // volume: a volume of 4 sets "4", and 4 is at least 4, so a SHORT position reads "加多".
        // This discards any quantity the user typed.
        isMai = false;
        isMai2 = false;
        binding.buy2.setText("买多");
        binding.sell2.setText("卖空");
        binding.flat2.setText("平仓");

        // With no positions loaded yet, as on the first render from onCreate, this block is
        // skipped and the default labels remain.
        if (chiCangList.size() > 0) {
            for (DealListBean bean : chiCangList) {
                if (bean.instrumentId.equals(instrumentId)) {
                    if (bean.positionVolume > 1) {
                        binding.shouTv.setText(String.valueOf(bean.positionVolume));
                    } else {
                        binding.shouTv.setText("1");
                    }
                    if ("SHORT".equals(bean.direction)) {
                        isMai = true;
                        if (Integer.valueOf(binding.shouTv.getText().toString()) >=
                                bean.positionVolume) {
                            binding.buy2.setText("加多");
                        } else {
                            binding.buy2.setText("锁仓");
                        }
                        binding.sell2.setText("加空");
                    } else if ("LONG".equals(bean.direction)) {
                        isMai2 = true;
                        binding.buy2.setText("加多");
                        if (Integer.valueOf(binding.shouTv.getText().toString()) >=
                                bean.positionVolume) {
                            binding.sell2.setText("加空");
                        } else {
                            binding.sell2.setText("锁仓");
                        }
                    }
                }
            }

            if (isMai && isMai2) {
                binding.buy2.setText("加多");
                binding.sell2.setText("加空");
                binding.flat2.setText("平多单");
            }
        }
        // The price rendering below matches initString's switch case for case.
        switch (priceType) {
            case "QUEUE_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            StringUtils.isEmpty(instrumentValueBean.getBidPrice1()) ? "0" :
                                    instrumentValueBean.getBidPrice1()));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            !StringUtils.isEmpty(instrumentValueBean.getAskPrice1()) ?
                                    instrumentValueBean.getAskPrice1() : "0"));

                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                            instrumentValueBean.getBidPrice1()));
                                } else if ("LONG".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, instrumentValueBean.getAskPrice1()));
                                }
                            }
                        }
                    }
                }
                break;
            case "OPPOSITE_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            StringUtils.isEmpty(instrumentValueBean.getAskPrice1()) ? "0" :
                                    instrumentValueBean.getAskPrice1()));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            !StringUtils.isEmpty(instrumentValueBean.getBidPrice1()) ?
                                    instrumentValueBean.getBidPrice1() : "0"));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                            instrumentValueBean.getBidPrice1()));
                                } else if ("LONG".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, instrumentValueBean.getAskPrice1()));
                                }
                            }
                        }
                    }
                }
                break;
            case "MARKET_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getUpperLimitPrice())));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getLowerLimitPrice())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                            String.valueOf(instrumentValueBean.getUpperLimitPrice())));
                                } else if ("LONG".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLowerLimitPrice())));
                                }
                            }
                        }
                    }
                }
                break;
            // An empty typed price becomes "0" before formatting, so the three price texts never
            // receive empty input.
            case "LIMIT_PRICE":
                String priceTxt = binding.priceLl.getText().toString();
                if (StringUtils.isEmpty(priceTxt)) {
                    priceTxt = "0";
                }
                binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick, priceTxt));
                binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick, priceTxt));

                if (chiCangList.size() > 0) {
                    for (DealListBean bean : chiCangList) {
                        if (bean.instrumentId.equals(instrumentId)) {
                            binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, priceTxt));
                        }
                    }
                }
                break;
            case "LAST_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLastPrice())));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLastPrice())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLastPrice())));
                            }
                        }
                    }
                }
                break;
            default:
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getLastPrice())));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getLastPrice())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                        String.valueOf(instrumentValueBean.getLastPrice())));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Recomputes labels from the current quantity via getInteger, then re-renders prices. It runs
     * after every price-keypad edit. Example: with a SHORT volume of 5, quantity "3" gives buy2
     * "锁仓" and quantity "5" gives "加多". Quantity-keypad presses do not call this, so the labels
     * follow quantity edits only at the next price edit or tick.
     */
    private void initString() {
        isMai = false;
        isMai2 = false;
        binding.buy2.setText("买多");
        binding.sell2.setText("卖空");
        binding.flat2.setText("平仓");

        if (chiCangList.size() > 0) {
            for (DealListBean bean : chiCangList) {
                if (bean.instrumentId.equals(instrumentId)) {
                    if ("SHORT".equals(bean.direction)) {
                        isMai = true;
                        if (getInteger() >=
                                bean.positionVolume) {
                            binding.buy2.setText("加多");
                        } else {
                            binding.buy2.setText("锁仓");
                        }
                        binding.sell2.setText("加空");
                    } else if ("LONG".equals(bean.direction)) {
                        isMai2 = true;
                        binding.buy2.setText("加多");
                        if (getInteger() >=
                                bean.positionVolume) {
                            binding.sell2.setText("加空");
                        } else {
                            binding.sell2.setText("锁仓");
                        }
                    }
                }
            }

            if (isMai && isMai2) {
                binding.buy2.setText("加多");
                binding.sell2.setText("加空");
                binding.flat2.setText("平多单");
            }
        }
        // Same per-mode price rendering as in initDefaultData, including the "0" substitute for an
        // empty limit price.
        switch (priceType) {
            case "QUEUE_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            StringUtils.isEmpty(instrumentValueBean.getBidPrice1()) ? "0" :
                                    instrumentValueBean.getBidPrice1()));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            !StringUtils.isEmpty(instrumentValueBean.getAskPrice1()) ?
                                    instrumentValueBean.getAskPrice1() : "0"));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                            instrumentValueBean.getBidPrice1()));
                                } else if ("LONG".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, instrumentValueBean.getAskPrice1()));
                                }
                            }
                        }
                    }
                }
                break;
            case "OPPOSITE_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            StringUtils.isEmpty(instrumentValueBean.getAskPrice1()) ? "0" :
                                    instrumentValueBean.getAskPrice1()));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            !StringUtils.isEmpty(instrumentValueBean.getBidPrice1()) ?
                                    instrumentValueBean.getBidPrice1() : "0"));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                            instrumentValueBean.getBidPrice1()));
                                } else if ("LONG".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, instrumentValueBean.getAskPrice1()));
                                }
                            }
                        }
                    }
                }
                break;
            case "MARKET_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getUpperLimitPrice())));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getLowerLimitPrice())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                            String.valueOf(instrumentValueBean.getUpperLimitPrice())));
                                } else if ("LONG".equals(bean.direction)) {
                                    binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLowerLimitPrice())));
                                }
                            }
                        }
                    }
                }
                break;
            case "LIMIT_PRICE":
                String priceTxt = binding.priceLl.getText().toString();
                if (StringUtils.isEmpty(priceTxt)) {
                    priceTxt = "0";
                }
                binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick, priceTxt));
                binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick, priceTxt));
                if (chiCangList.size() > 0) {
                    for (DealListBean bean : chiCangList) {
                        if (bean.instrumentId.equals(instrumentId)) {
                            binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, priceTxt));
                        }
                    }
                }
                break;
            case "LAST_PRICE":
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLastPrice())));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLastPrice())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick, String.valueOf(instrumentValueBean.getLastPrice())));
                            }
                        }
                    }
                }
                break;
            default:
                if (instrumentValueBean != null) {
                    binding.buy1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getLastPrice())));
                    binding.sell1.setText(InstrumentUtilsKt.formatString(priceTick,
                            String.valueOf(instrumentValueBean.getLastPrice())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean : chiCangList) {
                            if (bean.instrumentId.equals(instrumentId)) {
                                binding.flat1.setText(InstrumentUtilsKt.formatString(priceTick,
                                        String.valueOf(instrumentValueBean.getLastPrice())));
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // One handler for the quantity keypad, the field-focus taps, the close icon and the three
        // order rows, dispatched on the view id.
        int id = v.getId();

        if (id == R.id.shouTv) {
            // Tapping the quantity field shows its keypad, hides the price keypad, and moves the
            // highlight border to this field. The price-field branch below mirrors this.
            binding.keyboardShou.keyboardShou.setVisibility(View.VISIBLE);
            binding.keyboardShare.keyboardShou.setVisibility(View.GONE);
            defaultFrame();
            binding.shouTv.setBackgroundResource(R.drawable.stroke6_gray_05_y);
        } else if (id == R.id.priceLl) {
            binding.keyboardShare.keyboardShou.setVisibility(View.VISIBLE);
            binding.keyboardShou.keyboardShou.setVisibility(View.GONE);
            defaultFrame();
            binding.priceLl.setBackgroundResource(R.drawable.stroke6_gray_05_y);
        } else if (id == R.id.one) {
            showNum("1");
        } else if (id == R.id.two) {
            showNum("2");
        } else if (id == R.id.three) {
            showNum("3");
        } else if (id == R.id.four) {
            showNum("4");
        } else if (id == R.id.five) {
            showNum("5");
        } else if (id == R.id.six) {
            showNum("6");
        } else if (id == R.id.seven) {
            showNum("7");
        } else if (id == R.id.eight) {
            showNum("8");
        } else if (id == R.id.nine) {
            showNum("9");
        } else if (id == R.id.zero) {
            showNum("0");
        } else if (id == R.id.zero2) {
            showNum("00");
        } else if (id == R.id.affirm || id == R.id.hide) {
            binding.keyboardShou.keyboardShou.setVisibility(View.GONE);
        } else if (id == R.id.minus || id == R.id.shouLeft) {
            // Quantity minus floors at zero: "1" becomes "0", "0" stays "0", and unparsable text
            // counts as 0 and becomes "0".
            if (getInteger() - 1 <= 0) {
                binding.shouTv.setText("0");
            } else {
                binding.shouTv.setText("" + (getInteger() - 1));
            }

        } else if (id == R.id.add || id == R.id.shouRight) {
            // Quantity add: empty or unparsable text counts as 0, so it becomes "1".
            binding.shouTv.setText("" + (getInteger() + 1));
        } else if (id == R.id.delete) {
            // Backspace on the quantity; an empty field is left as is.
            if (binding.shouTv.getText().length() > 0) {
                binding.shouTv.getEditableText().delete(binding.shouTv.getText().length() - 1,
                        binding.shouTv.getText().length());
            }
        } else if (id == R.id.iv_finish) {
            dismiss();
        } else if (id == R.id.ll_item3) {//开多
            // Open long. Without a stored user it opens the login screen and stops. An empty
            // quantity is rejected with a toast. An empty price is rejected only in limit mode,
            // because the other modes send price 0. A quantity of "0" passes these checks.
            if (UserInfoUtils.getUserInfo() == null) {
                LoginActivity.Companion.start(activity, "");
                return;
            }
            if (TextUtils.isEmpty(instrumentValueBean.getInstrumentId())) {
                return;
            }
            String shou = binding.shouTv.getText().toString();
            if (TextUtils.isEmpty(shou)) {
                Toast.show("手数不能为0");
                return;
            }
            String price = binding.priceLl.getText().toString();
            if (priceType.equals("LIMIT_PRICE") && TextUtils.isEmpty(price)) {
                Toast.show("价格不能为0");
                return;
            }

            // The flag defaults to false. In that case a DealOperateDialog of type 1 shows the
            // current buy1, sell1 and flat1 texts, and the order is placed only when its listener
            // fires. When the flag is true, the order is placed at once.
            if (!MMKV.defaultMMKV().decodeBool("action_take_order_dialog_show", false)) {
                DealOperateDialog dialog = new DealOperateDialog(activity, 1, instrumentId,
                        priceType, price, shou,
                        isPinCang, binding.buy1.getText().toString(),
                        binding.sell1.getText().toString(), binding.flat1.getText().toString());
                dialog.show();
                // The lambda captured the quantity and price strings at click time, but it reads
                // priceType and tradeAction when the confirmation fires.
                dialog.setOnClickListening(() -> {
                        HashMap<String, Object> parameters = new HashMap<>();
                        parameters.put("instrumentId", instrumentValueBean.getInstrumentId());
                        parameters.put("direction", "LONG");
                        parameters.put("quantity", shou);
                        parameters.put("priceType", priceType);
                        parameters.put("tradeAction", tradeAction);
                        if (priceType.equals("LIMIT_PRICE")) {
                            parameters.put("price", price);
                        } else {
                            parameters.put("price", 0);
                        }
                        parameters.put("source", 0);
                        dealPresenter.placeOrder(parameters);
                });
            } else {
                // Order map: direction LONG, quantity as the raw string, the typed price only in
                // limit mode and 0 otherwise, and source 0.
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("instrumentId", instrumentValueBean.getInstrumentId());
                parameters.put("direction", "LONG");
                parameters.put("quantity", shou);
                parameters.put("priceType", priceType);
                parameters.put("tradeAction", tradeAction);
                if (priceType.equals("LIMIT_PRICE")) {
                    parameters.put("price", price);
                } else {
                    parameters.put("price", 0);
                }
                parameters.put("source", 0);
                dealPresenter.placeOrder(parameters);
            }


        } else if (id == R.id.ll_item4) {//开空
            // Open short mirrors open long, with confirmation type 2 and direction SHORT.
            if (UserInfoUtils.getUserInfo() == null) {
                LoginActivity.Companion.start(activity, "");
                return;
            }
            if (TextUtils.isEmpty(instrumentValueBean.getInstrumentId())) {
                return;
            }
            String shou = binding.shouTv.getText().toString();
            if (TextUtils.isEmpty(shou)) {
                Toast.show("手数不能为0");
                return;
            }
            String price = binding.priceLl.getText().toString();
            if (priceType.equals("LIMIT_PRICE") && TextUtils.isEmpty(price)) {
                Toast.show("价格不能为0");
                return;
            }

            // Same confirmation-or-direct split as open long, keyed on the same MMKV flag.
            if (!MMKV.defaultMMKV().decodeBool("action_take_order_dialog_show", false)) {
                DealOperateDialog dialog = new DealOperateDialog(activity, 2, instrumentId, priceType, price, shou, isPinCang, binding.buy1.getText().toString(),
                        binding.sell1.getText().toString(), binding.flat1.getText().toString());
                dialog.show();
                dialog.setOnClickListening(() -> {
                        HashMap<String, Object> parameters = new HashMap<>();
                        parameters.put("instrumentId", instrumentValueBean.getInstrumentId());
                        parameters.put("direction", "SHORT");
                        parameters.put("quantity", shou);
                        parameters.put("priceType", priceType);
                        parameters.put("tradeAction", tradeAction);
                        if (priceType.equals("LIMIT_PRICE")) {
                            parameters.put("price", price);
                        } else {
                            parameters.put("price", 0);
                        }
                        parameters.put("source", 0);
                        dealPresenter.placeOrder(parameters);
                });
            } else {
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("instrumentId", instrumentValueBean.getInstrumentId());
                parameters.put("direction", "SHORT");
                parameters.put("quantity", shou);
                parameters.put("priceType", priceType);
                parameters.put("tradeAction", tradeAction);
                if (priceType.equals("LIMIT_PRICE")) {
                    parameters.put("price", price);
                } else {
                    parameters.put("price", 0);
                }
                parameters.put("source", 0);
                dealPresenter.placeOrder(parameters);
            }
        } else if (id == R.id.ll_item5) {//平仓
            // Close. It first needs a stored user, an instrument id and a quote, and each failure
            // stops silently except the login redirect.
            if (UserInfoUtils.getUserInfo() == null) {
                LoginActivity.start(activity, "");
                return;
            }
            if (TextUtils.isEmpty(instrumentId)) {
                return;
            }
            if (instrumentValueBean == null) {
                return;
            }
            // Works out which side to close. A SHORT match gives 2 and a LONG match gives 1; when
            // both sides are held, the last matching entry in the list decides. flat1 is
            // overwritten with the raw bid or ask before the confirmation dialog reads it.
            isPinCang = 0;
            if (chiCangList.size() > 0) {
                for (DealListBean bean : chiCangList) {
                    if (bean.instrumentId.equals(instrumentId)) {
                        if ("SHORT".equals(bean.direction)) {
                            isPinCang = 2;
                            binding.flat1.setText(instrumentValueBean.getBidPrice1());
                        } else if ("LONG".equals(bean.direction)) {
                            isPinCang = 1;
                            binding.flat1.setText(instrumentValueBean.getAskPrice1());
                        }
                    }
                }
            }
            // No matching position means there is nothing to close, so it shows a toast naming the
            // instrument and stops before the quantity and price checks.
            if (isPinCang == 0) {
                Toast.show("合约" + instrumentId + "没有持仓可平");
                return;
            }
            String shou = binding.shouTv.getText().toString();
            if (TextUtils.isEmpty(shou)) {
                Toast.show("手数不能为0");
                return;
            }
            String price = binding.priceLl.getText().toString();
            if (priceType.equals("LIMIT_PRICE") && TextUtils.isEmpty(price)) {
                Toast.show("价格不能为0");
                return;
            }

            // Confirmation type 3. The direction sent is SHORT when isPinCang is 2 and LONG
            // otherwise, with tradeAction fixed to "CLOSE" and pricing by the same limit-or-0
            // rule.
            if (!MMKV.defaultMMKV().decodeBool("action_take_order_dialog_show", false)) {
                DealOperateDialog dialog = new DealOperateDialog(activity, 3, instrumentId, priceType, price, shou, isPinCang, binding.buy1.getText().toString(),
                        binding.sell1.getText().toString(), binding.flat1.getText().toString());
                dialog.show();
                // isPinCang is a field, so the lambda sees its value when the confirmation fires,
                // not when this branch ran.
                dialog.setOnClickListening(() -> {
                        HashMap<String, Object> parameters = new HashMap<>();
                        parameters.put("instrumentId", instrumentValueBean.getInstrumentId());
                        parameters.put("direction", 2 == isPinCang ? "SHORT" :
                                "LONG");
                        parameters.put("quantity", shou);
                        parameters.put("priceType", priceType);
                        parameters.put("tradeAction", "CLOSE");
                        if (priceType.equals("LIMIT_PRICE")) {
                            parameters.put("price", price);
                        } else {
                            parameters.put("price", 0);
                        }
                        parameters.put("source", 0);
                        dealPresenter.placeOrder(parameters);
                });
            } else {
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("instrumentId", instrumentValueBean.getInstrumentId());
                parameters.put("direction", 2 == isPinCang ? "SHORT" :
                        "LONG");
                parameters.put("quantity", shou);
                parameters.put("priceType", priceType);
                parameters.put("tradeAction", "CLOSE");
                if (priceType.equals("LIMIT_PRICE")) {
                    parameters.put("price", price);
                } else {
                    parameters.put("price", 0);
                }
                parameters.put("source", 0);
                dealPresenter.placeOrder(parameters);
            }
        }
    }

    /**
     * Appends quantity digits. A field that parses to zero is cleared first, so "0" then "7" gives
     * "7". The double-zero key on an empty field gives "00", which still parses to 0, so the next
     * digit replaces it.
     */
    private void showNum(String num) {
        if (getInteger() == 0) {
            binding.shouTv.setText("");
        }
        binding.shouTv.getEditableText().insert(binding.shouTv.getText().length(), num);
    }

    /**
     * This dialog does not use the generic data callback from the presenter.
     */
    @Override
    public void initData(Object listBeans) {

    }

    @Override
    public void initRateAppoint(RateAppointBean rateAppointBean) {

    }

    /**
     * Replaces the contents of chiCangList in place. Labels are not refreshed here; they update on
     * the next price edit, tick, or setInstrumentValueBean call.
     */
    @Override
    public void initTradeList(List<DealListBean> listBeans) {
        chiCangList.clear();
        chiCangList.addAll(listBeans);
    }

    @Override
    public void initTopData(AccountInfoBean dealTopBean) {

    }

    public OnClickListening onClickListening;

    /**
     * Stores a single listener, and each call replaces the previous one.
     */
    public void setOnClickListening(OnClickListening onClickListening) {
        this.onClickListening = onClickListening;
    }

    public interface OnClickListening {
        void onClick(String categoryName);
    }
}
