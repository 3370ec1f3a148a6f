/*
 * Drives the trading tab. It shows account funds, the selected contract's quote and limit prices,
 * a lots field and a price field with one keypad each, and buy, sell and close buttons that build
 * an order map for DealPresenter.placeOrder, optionally after a confirmation dialog. Data comes in
 * three ways: DealView callbacks, LiveEventBus observers registered in onViewCreated, and a
 * Handler that runs delayed tasks. The selected instrumentId, the latest quote in bean, the
 * position list chiCangList and priceType are shared state. initString reads all four to rebuild
 * the button prices and labels, so it is called after any of them changes. Both sockets are reset
 * when the page resumes, when the network returns and on heartbeat-close events.
 */
package com.norravio.qihuo.ui.tab2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.libbase.adapter.PagerAdapter;
import com.flyco.tablayout.widget.MsgView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.norravio.librequest.callback.SimpleHttpCallBack;
import com.norravio.librequest.exception.ApiException;
import com.norravio.qihuo.App;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentBean;
import com.norravio.qihuo.bean.InstrumentValueBean;
import com.norravio.qihuo.bean.ReceiveBean2;
import com.norravio.qihuo.bean.TipBean;
import com.norravio.qihuo.dao.InstrumentDao;
import com.norravio.qihuo.dao.InstrumentValueDao;
import com.norravio.qihuo.databinding.FragmentTab2Binding;
import com.norravio.qihuo.http.HttpRequest;
import com.norravio.qihuo.ui.logo.LoginActivity;
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity;
import com.norravio.qihuo.ui.tab2.bean.AccountInfoBean;
import com.norravio.qihuo.ui.tab2.bean.ConditionOrderBean;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.ui.tab2.bean.RateAppointBean;
import com.norravio.qihuo.ui.tab2.cloud.NewCloudConditionActivity;
import com.norravio.qihuo.ui.tab2.dialog.DealOperateDialog;
import com.norravio.qihuo.ui.tab2.fragment.ChiCangFragment;
import com.norravio.qihuo.ui.tab2.fragment.DealFragment;
import com.norravio.qihuo.ui.tab2.fragment.GuaDanFragment;
import com.norravio.qihuo.ui.tab2.fragment.WeiTuoFragment;
import com.norravio.qihuo.ui.tab2.mvp.DealPresenter;
import com.norravio.qihuo.ui.tab2.mvp.DealView;
import com.norravio.qihuo.ui.tab2.stop.StopLossProfitManageActivity;
import com.norravio.qihuo.ui.tab2.utilstwo.GsonUtils;
import com.norravio.qihuo.utils.Toast;
import com.norravio.qihuo.utils.UserInfoUtils;
import com.norravio.qihuo.webSocket.WebSocketDealClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import static com.example.libbase.util.SubStringUtilsKt.covertDoubleToStringUp;
import static com.norravio.qihuo.utils.InstrumentUtilsKt.convertStringToDouble;
import static com.norravio.qihuo.utils.InstrumentUtilsKt.convertStringToInt;
import static com.norravio.qihuo.utils.InstrumentUtilsKt.formatString;

/**
 * 交易页面
 */
public class Tab2Fragment extends Fragment implements View.OnClickListener, DealView {
	/**
	 * Log tag used by the network callback; other log calls use a literal "TAG" instead.
	 */
	private String TAG =  "Tab2Fragment";
	FragmentTab2Binding binding;
	/**
	 * Page titles for the view pager, in the same order as the four fragments added in
	 * onViewCreated; index 1 is the tab whose badge dot HAVE_GUADAN_DATA toggles and AUTH_FAILED
	 * hides.
	 */
	String[] titles = {"持仓", "挂单", "委托", "成交"};
	/**
	 * Latest funds snapshot, set by initTopData and by each accepted ACCOUNT_FUNDS_CHANGED event;
	 * quote ticks are ignored and initRateAppoint returns early while it is still null.
	 */
	AccountInfoBean accountInfoBean;
	private ArrayList<Fragment> fragments = new ArrayList<>();
	/**
	 * Static, so its value is shared by every instance of this fragment. While true, the three
	 * contract-selection events are ignored and tapping the contract name does nothing. onDestroy
	 * resets it to false.
	 */
	public static boolean lock;//锁定当前合约
	/**
	 * An empty string means no time-in-force option; the order maps include orderType only when it
	 * is non-empty.
	 */
	private String orderType = "";//FOK  FAK
	/**
	 * Price step of the selected contract as text; formatString uses it for display and the price
	 * keypad parses it with Double.valueOf to step the price up or down.
	 */
	private String priceTick = "0";
	/**
	 * Empty means no contract is selected, and most buttons then toast and return; AUTH_FAILED and
	 * the logged-out branch of onResume clear it again.
	 */
	private String instrumentId = "";
	private String instrumentName = "";
	/**
	 * Buy and sell send this value as tradeAction, while the close button always sends "CLOSE"
	 * instead.
	 */
	private  String tradeAction = "OPEN";//开平标志
	/**
	 * One of QUEUE_PRICE, OPPOSITE_PRICE, MARKET_PRICE, LAST_PRICE or LIMIT_PRICE. initString
	 * picks the quote fields shown on the three buttons from it, and each contract selection
	 * resets it to OPPOSITE_PRICE.
	 */
	private  String priceType = "OPPOSITE_PRICE";//委托价格类型
	/**
	 * Set to 1 when the search page is opened from the contract name so a second tap before
	 * returning does not open it again; onResume sets it back to 0.
	 */
	private int first = 0;
	/**
	 * Positions from the presenter, replaced as a whole in initTradeList; initString and the close
	 * button match entries by instrumentId and direction.
	 */
	private List<DealListBean> chiCangList = new ArrayList<>();
	/**
	 * Margin ratio from initRateAppoint; while it is 0 the computed per-lot margin is 0 and the
	 * margin text is left unchanged.
	 */
	private double longMarginRatioByMoney = 0;
	/**
	 * Serialized form of whichever bean last selected the contract, passed to
	 * NewCloudConditionActivity as the "json" extra when non-empty.
	 */
	private String json = "";
	/**
	 * Side of the position the close button acts on: empty after a search or jump selection, the
	 * position's side after a holdings selection, and filled in by the close button when empty.
	 */
	private String direction = "";
	/**
	 * Example: a volume multiple of 10 and a last price of 3500 give 35000, which is then
	 * multiplied by longMarginRatioByMoney to get the margin per lot.
	 */
	private Double value = 0.0; //合约价值（合约乘数*最新价）
	/**
	 * Set by the deal_new_empty event before the positions are requested again, and read and
	 * cleared in initTradeList once the new list arrives.
	 */
	private String dataType = "";
	/**
	 * Null until a tick for the selected contract arrives or initData parses one; each selection
	 * of a different contract drops it, so the prices of one contract never show for another.
	 */
	private InstrumentValueBean bean; //合约最新数据

	/**
	 * Throttle for funds updates: after one ACCOUNT_FUNDS_CHANGED event is handled, later ones are
	 * dropped until Handler message 2 sets this back to true 300 ms later.
	 */
	private boolean isRefresh2 = true;
	/**
	 * Lots the available balance covers at the current margin per lot; the same number is shown
	 * for long and short.
	 */
	private int shouNum;
	/**
	 * True right after a contract is selected, so the first matching tick computes the margin
	 * text; that tick sets it to false whether or not the margin could be computed.
	 */
	private boolean  isFirstSecurityDeposit = true;
	/**
	 * Kept so onDestroyView can unregister the same callback instance that onViewCreated
	 * registers.
	 */
	private ConnectivityManager.NetworkCallback networkCallback;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Every other method reads binding, so this inflation has to happen before onViewCreated
		// and the click handlers run.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab2, container, false);
		return binding.getRoot();
	}

	/**
	 * Created in onViewCreated; the event observers check it for null before calling it.
	 */
	private DealPresenter dealPresenter;
	/**
	 * Stops a second login dialog from stacking on one that is still showing; cleared when the
	 * dialog starts dismissing.
	 */
	private boolean isShowDialog = false;
	/**
	 * Set only by the close button, and passed to DealOperateDialog so the dialog knows which side
	 * is being closed.
	 */
	private int isPinCang = 0;   //可平方向：0无，1多，2空
	private boolean hasShortPosition = false;   //是否有空单
	private boolean hasLongPosition = false;    //是否有多单
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates the
	 * fragment. Message 1 hides the tip bar, message 2 reopens funds refresh and message 3 runs
	 * the delayed reconnect that onResume schedules.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every tip shown on this page sends message 1 with a 3000 ms delay, so each tip hides
			// itself after three seconds.
			if (1 == msg.what) {
				binding.llTip.setVisibility(View.GONE);
			} else if (2 == msg.what) {    //允许再次刷新资金
				isRefresh2 = true;
			} else if (3 == msg.what) {
				// Message 3 only does its work while the fragment is resumed; it refreshes both
				// order badges and then resets the trade socket and the market subscription.
				if (Tab2Fragment.this.isResumed()) {
					queryProfitLossManage();
					queryConditionManage();
					Log.e("TAG", "交易进入页面时间已大于0.5秒，可以重连-> true");
					resetJYSocket();
					resetHQSocket();
				}
			}
		}
	};

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {

			// The presenter is created before anything else because the initial queries and most
			// event observers below call into it.
			dealPresenter = new DealPresenter(getActivity(), this);

			// The order must match titles: positions, pending orders, entrusted orders, trades.
			fragments.add(new ChiCangFragment());
			fragments.add(new GuaDanFragment());
			fragments.add(new WeiTuoFragment());
			fragments.add(new DealFragment());
			// Click wiring comes first, then initData() sets up the pager, and only after that the
			// badge queries and presenter requests start.
			initListener();
			onClickListener();
			onClickListener2();
			initData();
			// Both badge queries return at once when no user is logged in.
			queryProfitLossManage();
			queryConditionManage();

			// Requests funds and positions; their results come back through initTopData and
			// initTradeList.
			dealPresenter.initTopData();
			dealPresenter.positionsList();

			// Observers are tied to the fragment's lifecycle with this, so each one stays active
			// until the fragment is destroyed.
			LiveEventBus.get("dealrefresh", Boolean.class).observe(this, aBoolean -> {
				dealPresenter.initTopData();
				dealPresenter.positionsList();
			});

			// dataType is stored before the new requests go out so initTradeList can see why the
			// positions were reloaded.
			LiveEventBus.get("deal_new_empty", String.class).observe(this, s -> {
				dataType = s;
				dealPresenter.initTopData();
				dealPresenter.positionsList();
			});

			//开启交易socket发送的消息
			LiveEventBus.get("subScribe", Boolean.class).observe(this, s -> {
				// Drops the funds subscription first and then subscribes to five topics, so
				// repeating this event does not leave a duplicate funds-changes subscription.
				WebSocketDealClient.INSTANCE.unSubScribe("UNSUBSCRIBE_FUNDS_CHANGES");
				WebSocketDealClient.INSTANCE.subScribe("SUBSCRIBE_FUNDS_CHANGES");
				WebSocketDealClient.INSTANCE.subScribe("ORDER_STATUS_CHANGED");
				WebSocketDealClient.INSTANCE.subScribe("POSITION_FUNDS_CHANGED");
				WebSocketDealClient.INSTANCE.subScribe("ACCOUNT_FUNDS_CHANGED");
				WebSocketDealClient.INSTANCE.subScribe("TRADE_NEW");
			});

			// "1" resubscribes market data for the selected contract, and "2" restarts the trade
			// socket when a user is logged in; both are ignored while the page is not resumed.
			LiveEventBus.get("action_heartbeat_close", String.class).observe(this, s -> {
				if (isResumed()) {
					if ("1".equals(s)) {
						resetHQSocket();
					} else if ("2".equals(s)) {
						if (UserInfoUtils.getUserInfo() != null) {
							resetJYSocket();
						}
					}
				}
			});
			//刷新资金、可用余额、余额使用率
			LiveEventBus.get("ACCOUNT_FUNDS_CHANGED", ReceiveBean2.class).observe(this, new Observer<ReceiveBean2>() {
				@Override
				public void onChanged(@Nullable ReceiveBean2 receiveBean) {
					// Updates are accepted only when the throttle is open and a user is logged in;
					// any other update is dropped, not queued.
					if (isRefresh2 && UserInfoUtils.getUserInfo() != null) {
						isRefresh2 = false;
						// Reopens the throttle after 300 ms, so at most one funds update is
						// handled in each 300 ms window.
						mHandler.sendEmptyMessageDelayed(2,300);
						// Gson maps the event's data string onto AccountInfoBean; the field is
						// replaced before the UI task runs.
						accountInfoBean = GsonUtils.getGson().fromJson(receiveBean.getData(), AccountInfoBean.class);
						// Local copy for the lambda, so the UI task shows this snapshot even if
						// the field is reassigned before it runs.
						AccountInfoBean fina = accountInfoBean;
						// requireActivity throws if the fragment is no longer attached when the
						// event arrives.
						requireActivity().runOnUiThread(() -> {
							binding.totalEquity.setText(covertDoubleToStringUp(fina.dynamicEquity, 2));                        //动态权益
							binding.availableBalance.setText(covertDoubleToStringUp(fina.availableBalance, 2));       //可用余额
							binding.balanceUsageRate.setText(covertDoubleToStringUp(fina.balanceUsageRate * 100, 2) + "%"); //余额使用
                            //实时计算手数并改变保证金内容
                            //取当前最新数据，value和保证金（单价*比例）
                            InstrumentBean bean1;
                            // The assignment inside the condition looks up the static contract
                            // record; margin is recomputed only when both a quote and that record
                            // exist.
                            if (bean != null && (bean1 = InstrumentDao.queryOneOfNull(instrumentId)) != null) {
                                // Example: a volume multiple of 10 and a last price of 3500 give a
                                // value of 35000; with a ratio of 0.1 the margin per lot is 3500.
                                value = bean1.getVolumeMultiple().intValue() * Tab2Fragment.this.bean.getLastPrice().doubleValue();
                                double small = value * longMarginRatioByMoney;
                                // Skips the text when the ratio or price is 0, which also keeps
                                // the division below from dividing by zero.
                                if (small > 0) {
                                    // The int cast truncates, for example an available balance of
                                    // 100000 over 3500 per lot is 28.57, shown as 28 lots.
                                    shouNum = (int) (fina.availableBalance / small);
                                    binding.earnestMoney.setText("保证金" + covertDoubleToStringUp(small, 2) + "元/手(多" + shouNum
                                            + "手空" + shouNum + "手）");
                                }
                            }
                        });
                    }
                }
            });
            //搜索页事件
            LiveEventBus.get("action_search_instrument", InstrumentBean.class).observe(this, new Observer<InstrumentBean>() {
                @Override
                public void onChanged(@Nullable InstrumentBean bean) {
                    // Only search results whose types value is 1 select a contract here; any other
                    // type is ignored.
                    if (!lock && bean != null && bean.getTypes().intValue()==1){
                        // priceTick is taken from the search result before initString formats
                        // prices with it.
                        priceTick = bean.getPriceTick();
                        if (dealPresenter != null) {
                            // Asks the presenter for the new contract's quote data and margin
                            // ratio.
                            dealPresenter.initData(bean.getInstrumentId());
                            dealPresenter.initRateAppoint(bean.getInstrumentId());
                        }
                        json = GsonUtils.getGson().toJson(bean);
                        // Another contract drops the previous one's quote, so its prices are not
                        // shown or sent for this one, and the margin is worked out on its first tick.
                        if (!instrumentId.equals(bean.getInstrumentId())) {
                            Tab2Fragment.this.bean = null;
                            isFirstSecurityDeposit = true;
                        }
                        // The id is overwritten only after the comparison above, so the comparison
                        // sees the previous contract.
                        instrumentId = bean.getInstrumentId();
                        instrumentName = bean.getInstrumentName();
                        binding.instrumentName.setText(instrumentName + " " + instrumentId);
                        // A new contract always starts at 1 lot with the opposite price type.
                        binding.shouTv.setText("1");
                        binding.priceLl.setText("对手价");
                        priceType = "OPPOSITE_PRICE";
                        // Clearing direction lets the close button pick the first matching
                        // position's side later.
                        direction = "";
                        initString();
                        // Moves the market subscription to the new contract only.
                        resetHQSocket();
                    }
                }
            });
            //反手事件
            LiveEventBus.get("action_back_hand", Integer.class).observe(this, integer -> {
                // Uses the id of the current quote, so nothing is requested before a quote exists.
                if (dealPresenter != null && bean != null) {
                    dealPresenter.initData(bean.getInstrumentId());
                }
            });
            //删单事件
            LiveEventBus.get("deleteOrder", Integer.class).observe(this, integer -> {
                // Same refresh as the reverse-position event: the current quote's contract is
                // requested again.
                if (dealPresenter != null && bean != null) {
                    dealPresenter.initData(bean.getInstrumentId());
                }
            });
            //从持仓界面点击事件
            LiveEventBus.get("action_click_select_instrument", DealListBean.class).observe(this, new Observer<DealListBean>() {
                @Override
                public void onChanged(@Nullable DealListBean bean) {
                    if (!lock && bean != null){
                        // Unlike the search event, margin is recomputed on the next tick even when
                        // the same contract is picked again.
                        isFirstSecurityDeposit = true;
                        // The stored quote is dropped only when the contract actually changes.
                        if (!instrumentId.equals(bean.getInstrumentId())) Tab2Fragment.this.bean = null;
                        instrumentId = bean.getInstrumentId();
                        instrumentName = bean.getInstrumentName();
                        // A contract missing from the local table keeps the previous priceTick.
                        InstrumentBean bean1 = InstrumentDao.queryOneOfNull(instrumentId);
                        if (bean1 != null) {
                            priceTick = bean1.getPriceTick();
                        }
                        if (dealPresenter != null) {
                            dealPresenter.initData(bean.getInstrumentId());
                            dealPresenter.initRateAppoint(bean.getInstrumentId());
                        }
                        json = GsonUtils.getGson().toJson(bean);
                        binding.instrumentName.setText(instrumentName + " " + instrumentId);
                        // Prefills the lots with the position size, for example 3 lots gives "3",
                        // while a size of 0 or 1 gives "1".
                        binding.shouTv.setText(bean.positionVolume > 1 ?
                                String.valueOf(bean.positionVolume) :
                                "1");
                        binding.priceLl.setText("对手价");
                        priceType = "OPPOSITE_PRICE";
                        // Taking the position's side makes the close button act on exactly this
                        // position.
                        direction = bean.direction;
                        initString();
                        resetHQSocket();
                    }
                }
            });

            //跳转到交易界面
            LiveEventBus.get("action_jump_to_tab_deal", InstrumentValueBean.class).observe(this, new Observer<InstrumentValueBean>() {
				@Override
				public void onChanged(@Nullable InstrumentValueBean bean) {
					// Jump from a quote page; handled like a holdings selection, except lots reset
					// to 1 and direction is cleared.
					if (!lock && bean != null) {
						isFirstSecurityDeposit = true;
						// The old quote is discarded only when the jump is to a different
						// contract.
						if (!instrumentId.equals(bean.getInstrumentId())) Tab2Fragment.this.bean = null;
						instrumentId = bean.getInstrumentId();
						instrumentName = bean.getInstrumentName();
						InstrumentBean bean12 = InstrumentDao.queryOneOfNull(instrumentId);
						if (bean12 != null) {
							priceTick = bean12.getPriceTick();
						}
						// json is set from the jump bean itself, so NewCloudConditionActivity
						// receives a quote-shaped object here.
						json = GsonUtils.getGson().toJson(bean);
						if (dealPresenter != null) {
							dealPresenter.initData(bean.getInstrumentId());
							dealPresenter.initRateAppoint(bean.getInstrumentId());
						}
						binding.instrumentName.setText(instrumentName + " " + instrumentId);
						binding.shouTv.setText("1");
						binding.priceLl.setText("对手价");
						priceType = "OPPOSITE_PRICE";
						direction = "";
						initString();
						resetHQSocket();
					}

				}
			});

            //接收最新数据
            LiveEventBus.get("action_tick_data_refresh", InstrumentValueBean.class).observe(this, new Observer<InstrumentValueBean>() {
                @Override
                public void onChanged(@Nullable InstrumentValueBean bean) {
                    // Ticks are used only once funds are loaded and a contract is selected, and
                    // only when the tick is for that contract; all others are dropped.
                    if (accountInfoBean != null && bean != null && !TextUtils.isEmpty(instrumentId) && instrumentId.equals(bean.getInstrumentId())
                    ){
                        // Stored before the UI task runs, so the task reads this tick through the
                        // field.
                        Tab2Fragment.this.bean = bean;
                        requireActivity().runOnUiThread(() -> {
                            //选中合约后首次收到行情时计算保证金
                            if (isFirstSecurityDeposit) {
                                InstrumentBean bean1;
                                if ((bean1 = InstrumentDao.queryOneOfNull(instrumentId)) != null) {
                                    //取当前最新数据，value和保证金（单价*比例）
                                    value = bean1.getVolumeMultiple().intValue() * Tab2Fragment.this.bean.getLastPrice().doubleValue();
                                    double small = value * longMarginRatioByMoney;
                                    if (small > 0) {
                                        shouNum = (int) (accountInfoBean.availableBalance / small);
                                        binding.earnestMoney.setText("保证金" + covertDoubleToStringUp(small, 2) + "元/手(多" + shouNum
                                                + "手空" + shouNum + "手）");
                                    }
                                }
                                // Cleared even when the record lookup fails or the margin is 0, so
                                // later ticks do not retry; funds events and initRateAppoint
                                // recompute it instead.
                                isFirstSecurityDeposit = false;
                            }
                            // initTop6 needs a non-null bean, which the condition above ensures
                            // for this path.
                            initTop6();
                            initString();
                        });
                    }
                }
            });

            //接收到AUTH_FAILED，清除用户信息并弹出登录提示
            LiveEventBus.get("AUTH_FAILED", String.class).observe(this, new Observer<String>() {
                @Override
                public void onChanged(@Nullable String bean) {
                    requireActivity().runOnUiThread(() -> {
                        //校验失败，清除用户信息和持仓
						UserInfoUtils.setUserInfo(null);
                        // Clears the position list so that, after this reset, no button label or
                        // close lookup uses the previous account's positions.
                        chiCangList.clear();
						binding.account.setText("未登录");
						// With no contract selected, the trade buttons toast until a contract is
						// chosen again.
						instrumentId = "";
						binding.totalEquity.setText("0");       //资金
						binding.availableBalance.setText("0");  //可用余额
						binding.balanceUsageRate.setText("0%"); //余额使用率
						binding.instrumentName.setText("");     //合约代码
						binding.shouTv.setText("1");            //手数
						binding.priceLl.setText("对手价");
						binding.tvZtValue.setText("0");
						binding.tvZgValue.setText("0");
						binding.tvMyValue.setText("0");
						binding.tvMaiyValue.setText("0");
						binding.tvZdValue.setText("0");
						binding.tvDtValue.setText("0");
						binding.sivCloud.setVisibility(View.GONE);
						binding.sivProfitLoss.setVisibility(View.GONE);
						binding.stlTab.hideMsg(1);
						binding.buy1.setText("0");
						binding.buy2.setText("买多");
						binding.sell1.setText("0");
						binding.sell2.setText("卖空");
						binding.flat1.setText("先开先平");
						binding.flat2.setText("平仓");
						// loginDialog shows nothing if a login dialog is already open.
						loginDialog();
					});
				}
			});

            //挂单数据通知
            LiveEventBus.get("HAVE_GUADAN_DATA", Boolean.class).observe(this, new Observer<Boolean>() {
				@Override
				public void onChanged(@Nullable Boolean bean) {
					// True shows the tab-1 dot in a fixed color with a 30 px offset; false hides
					// it.
					if (bean) {
						binding.stlTab.showDot(1);
						MsgView msgView = binding.stlTab.getMsgView(1);
						if (msgView != null) {
							msgView.setBackgroundColor(Color.parseColor("#FD7821"));
						}
						// Positions the dot 30 horizontally and 0 vertically on tab index 1.
						binding.stlTab.setMsgMargin(1, 30, 0);
					} else {
						binding.stlTab.hideMsg(1);
					}
				}
			});
            //查询条件单
            LiveEventBus.get("CONDITION_ORDER", ReceiveBean2.class).observe(this, new Observer<ReceiveBean2>() {
				@Override
				public void onChanged(@Nullable ReceiveBean2 bean) {
					// The event data is read only for its id; the list query refreshes the badge
					// and queryCondition shows the tip for that order.
					DealListBean be11 = GsonUtils.getGson().fromJson(bean.getData(), DealListBean.class);
					// The condition-order badge is refreshed before the single-order lookup, so it
					// updates even when the data parses to null.
					queryConditionManage();
					if (be11 != null) {
						queryCondition(be11.getId());
					}
				}
			});
            //查询止盈止损单
            LiveEventBus.get("PROFIT_LOSS_ORDER", ReceiveBean2.class).observe(this, new Observer<ReceiveBean2>() {
				@Override
				public void onChanged(@Nullable ReceiveBean2 bean) {
					DealListBean be12 = GsonUtils.getGson().fromJson(bean.getData(), DealListBean.class);
					queryProfitLossManage();
					if (be12 != null) {
						queryProfitLoss(be12.getId());
					}
				}
			});

            //交易消息
            LiveEventBus.get("TRADE_NEW", ReceiveBean2.class).observe(this, new Observer<ReceiveBean2>() {
				@Override
				public void onChanged(@Nullable ReceiveBean2 data) {
                    // Builds a one-line tip from the trade; for example SHORT with OPEN and
                    // quantity 2 gives "卖开2手".
                    DealListBean bean = GsonUtils.getGson().fromJson(data.getData(), DealListBean.class);
                    if (bean != null) {
                        // A direction or action other than the two known values leaves its part of
                        // the tip empty.
                        String directionText = "";
                        if ("SHORT".equals(bean.direction)) {
                            directionText = "卖";
                        } else if ("LONG".equals(bean.direction)) {
                            directionText = "买";
                        }
                        String actionText = "";
                        if ("OPEN".equals(bean.getTradeAction())) {
                            actionText = "开";
                        } else if ("CLOSE".equals(bean.getTradeAction())) {
                            actionText = "平";
                        }
                        // The price is formatted with the selected contract's priceTick, even when
                        // the trade is for a different contract.
                        String content = "成交(" + bean.instrumentId + "，" + directionText + actionText + bean.quantity + "手，"
                                + formatString(priceTick,bean.price) + ")";
                        binding.tvTipContent.setText(content);
                        binding.llTip.setVisibility(View.VISIBLE);
                        // Each tip schedules its own hide, so an earlier pending message 1 can
                        // hide a newer tip before its three seconds are up.
                        mHandler.sendEmptyMessageDelayed(1, 3000);
                    }
                }
            });
            //委托成功通知
            LiveEventBus.get("action_take_order", TipBean.class).observe(this, new Observer<TipBean>() {
                @Override
                public void onChanged(@Nullable TipBean bean) {
                    // Order-placed tips are shown without checking a status, unlike the change and
                    // cancel events below.
                    binding.tvTipContent.setText(bean.getMessage());
                    binding.llTip.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(1, 3000);
                }
            });
            //改单通知
            LiveEventBus.get("action_change_order", TipBean.class).observe(this, new Observer<TipBean>() {
				@Override
				public void onChanged(@Nullable TipBean bean) {
					// A failed status hides the tip bar at once instead of showing a message.
					if (bean.getStatus()) {
						binding.tvTipContent.setText(bean.getMessage());
						binding.llTip.setVisibility(View.VISIBLE);
						mHandler.sendEmptyMessageDelayed(1, 3000);
					} else {
						binding.llTip.setVisibility(View.GONE);
					}
				}
			});
            //撤单通知
            LiveEventBus.get("action_cancel_order", TipBean.class).observe(this, new Observer<TipBean>() {
                @Override
                public void onChanged(@Nullable TipBean bean) {
                    if (bean.getStatus()) {
                        binding.tvTipContent.setText(bean.getMessage());
                        binding.llTip.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessageDelayed(1, 3000);
                    } else {
                        binding.llTip.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try block, so the trade socket is started even if the event setup above
        // threw.
        resetJYSocket();
        // requireActivity throws if the fragment is not attached at this point.
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only networks with the internet capability trigger the callback.
        NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        // The callback is unregistered in onDestroyView. On network loss, listeners are told "2".
        // On recovery they are told "1", and both sockets are reset.
        connectivityManager.registerNetworkCallback(request, networkCallback = new ConnectivityManager.NetworkCallback() {

            //网络可用的回调
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                Log.e(TAG, "网络可用时回调: ");
                LiveEventBus.get("action_network_fluctuation_anomaly", String.class).post("1");
                // Each reset checks its own precondition: the trade socket needs a logged-in user
                // and the market subscription needs a selected contract.
                resetJYSocket();
                resetHQSocket();
            }

            //网络丢失的回调
            @Override
            public void onLost(Network network) {
                super.onLost(network);
                Log.e(TAG, "网络不可用时回调: ");
                LiveEventBus.get("action_network_fluctuation_anomaly", String.class).post("2");
            }

            //网络能力发生变化的回调
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                // Capability changes are only logged and cause no reconnect.
                super.onCapabilitiesChanged(network, networkCapabilities);
                Log.e(TAG, "网络能力发生变化时回调: ");
            }
        });
    }

	/**
	 * Almost every view routes to onClick; the tip close icon hides the tip bar directly.
	 */
	private void initListener() {
		binding.ivCloud.setOnClickListener(this);
		binding.ivProfitLoss.setOnClickListener(this);
		binding.ivMarket.setOnClickListener(this);
		binding.shouTv.setOnClickListener(this);
		binding.shouLeft.setOnClickListener(this);
		binding.shouRight.setOnClickListener(this);
		binding.priceAll.setOnClickListener(this);
		binding.priceLl.setOnClickListener(this);
		binding.buy.setOnClickListener(this);
		binding.sell.setOnClickListener(this);
		binding.flat.setOnClickListener(this);
		binding.fAKLl.setOnClickListener(this);
		binding.fOKLl.setOnClickListener(this);
		binding.instrumentName.setOnClickListener(this);
		binding.lock.setOnClickListener(this);
        // Hides the tip bar at once; the pending message 1 for that tip still runs later and finds
        // it already hidden.
        binding.ivClose.setOnClickListener(v -> binding.llTip.setVisibility(View.GONE));
    }

    /**
     * 查询止盈止损单
     */
    private void queryProfitLoss(String orderId) {
        // All four order queries return early when logged out and clear the user info when the
        // error message says the login state has expired.
        if (UserInfoUtils.getUserInfo() == null) return;
        // The single-order lookup sends only the order id.
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        HttpRequest.getInstance().queryOneProfitLoss(param, new SimpleHttpCallBack<ConditionOrderBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ConditionOrderBean data) {
                // LONG gives "买平" and any other value gives "卖平".
                String directionText = "LONG".equals(data.direction) ? "买平" : "卖平";
                // Example: LONG with quantity 1 gives "...(id，买平1手，price)", using the price as
                // returned without tick formatting.
                String tipContentStr = String.format("%s触发(%s，%s%s手，%s)", data.profitLossTypeDesc, data.instrumentId, directionText, data.quantity, data.price);
                binding.tvTipContent.setText(tipContentStr);
                binding.llTip.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }

            @Override
            public void onError(ApiException e) {
                Toast.show(e.getMessage());
                // Only this exact message clears the stored user; other errors just toast.
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }
        });
    }

    /**
     * 止盈止损
     */
    private void queryProfitLossManage() {
        if (UserInfoUtils.getUserInfo() == null) return;
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", 1);
        // A single page of up to 500 orders is fetched; running orders beyond that page are not
        // counted.
        param.put("pageSize", 500);
        HttpRequest.getInstance().profitLossOrderList(param, new SimpleHttpCallBack<ConditionOrderBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ConditionOrderBean data) {
                // Works as a flag: it becomes 1 as soon as any order is RUNNING, and the badge
                // shows only then.
                int profitLossCount = 0;
                if (data.result != null && data.result.size() > 0) {
                    for (ConditionOrderBean conditionOrderBean : data.result) {
                        if ("RUNNING".equals(conditionOrderBean.getStatus())) {
                            profitLossCount = 1;
                        }
                    }
                }
                // Shows the stop-loss/take-profit badge when at least one order is running and
                // hides it otherwise.
                binding.sivProfitLoss.setVisibility(profitLossCount == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(ApiException e) {
                Toast.show(e.getMessage());
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }
        });
    }

    /**
     * 查询条件单
     */
    private void queryCondition(String orderId) {
        if (UserInfoUtils.getUserInfo() == null) return;
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        HttpRequest.getInstance().queryOneCondition(param, new SimpleHttpCallBack<ConditionOrderBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ConditionOrderBean data) {
                // LONG gives "买" and anything else "卖"; OPEN gives "开" and anything else "平".
                String directionText = "LONG".equals(data.direction) ? "买" : "卖";
                String actionText = "OPEN".equals(data.tradeAction) ? "开" : "平";
                // Unlike the stop order tip, the price here is formatted with the order's own
                // priceTick.
                String tipContentStr = String.format("委托成功(%s，%s%s%s手，%s)", data.instrumentId, directionText, actionText, data.quantity, formatString(data.priceTick, data.price));
                binding.tvTipContent.setText(tipContentStr);
                binding.llTip.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }

            @Override
            public void onError(ApiException e) {
                Toast.show(e.getMessage());
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }
        });
    }

    /**
     * 条件单
     */
    private void queryConditionManage() {
        if (UserInfoUtils.getUserInfo() == null) return;
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", 1);
        param.put("pageSize", 500);
        HttpRequest.getInstance().conditionOrderList(param, new SimpleHttpCallBack<ConditionOrderBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ConditionOrderBean data) {
                int qihuoCount = 0;
                // Null data or an empty result leaves the count at 0, which hides the
                // condition-order badge.
                if (data != null && data.result != null && data.result.size() > 0) {
                    for (ConditionOrderBean conditionOrderBean : data.result) {
                        if ("RUNNING".equals(conditionOrderBean.getStatus())) {
                            qihuoCount = 1;
                        }
                    }
                }
                binding.sivCloud.setVisibility(qihuoCount == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(ApiException e) {
                Toast.show(e.getMessage());
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }
        });
    }

	private void loginDialog() {
		// Guard against stacking; the flag is reset only when the dialog dismisses.
		if (!isShowDialog){
			isShowDialog = true;
			// The dialog can only be closed by its two buttons, since outside taps and the back
			// key are disabled.
			AnyLayer.dialog()
					.backgroundDimDefault()
					.cancelableOnTouchOutside(false)
					.cancelableOnClickKeyBack(false)
					.contentView(R.layout.dialog_shixiao_login)
					.onDismissListener(new Layer.OnDismissListener() {
						@Override
						public void onDismissing(@NonNull Layer layer) {
							// Reset as dismissing starts, so a later AUTH_FAILED can open the
							// dialog again.
							isShowDialog = false;
						}

						@Override
						public void onDismissed(@NonNull Layer layer) {

						}
					})
					.onClickToDismiss(R.id.tv_cancel)
					.onClick((layer, view) -> {
						// The confirm button dismisses the dialog before opening the login page;
						// the cancel button only dismisses it.
						layer.dismiss();
						LoginActivity.start(requireActivity(), "");
					}, R.id.tv_confirm)
					.show();
		}
	}


	/**
	 * Fills the six quote cells from bean, which must be non-null. The two limit prices are shown
	 * without color, and the other four are colored by their sign against the pre-settlement
	 * price.
	 */
	private void initTop6() {
		// The upper and lower limit prices keep their default color.
		binding.tvZtValue.setText(formatString(priceTick,"" + bean.getUpperLimitPrice()));
		binding.tvDtValue.setText(formatString(priceTick,"" + bean.getLowerLimitPrice()));
		// Example: a high of 3520 against a pre-settlement of 3500 gives +20, so the first color
		// is used; a difference of 0 uses the second, and a negative one the third.
		double value = bean.getHighestPrice() - bean.getPreSettlementPrice();
		if (value > 0) {
			binding.tvZgValue.setTextColor(Color.parseColor("#FF2525"));

		} else if (value == 0) {
			binding.tvZgValue.setTextColor(Color.parseColor("#666666"));

		} else if (value < 0) {
			binding.tvZgValue.setTextColor(Color.parseColor("#27B148"));
		}

		// The ask and bid are strings; an empty one (no queue at a price limit) counts as 0.
		double value2 = convertStringToDouble(bean.getAskPrice1()) - bean.getPreSettlementPrice();
		if (value2 > 0) {
			binding.tvMyValue.setTextColor(Color.parseColor("#FF2525"));
		} else if (value2 == 0) {
			binding.tvMyValue.setTextColor(Color.parseColor("#666666"));
		} else if (value2 < 0) {
			binding.tvMyValue.setTextColor(Color.parseColor("#27B148"));
		}

		double value3 = convertStringToDouble(bean.getBidPrice1()) - bean.getPreSettlementPrice();
		if (value3 > 0) {
			binding.tvMaiyValue.setTextColor(Color.parseColor("#FF2525"));
		} else if (value3 == 0) {
			binding.tvMaiyValue.setTextColor(Color.parseColor("#666666"));
		} else if (value3 < 0) {
			binding.tvMaiyValue.setTextColor(Color.parseColor("#27B148"));
		}

		double value4 = bean.getLowestPrice() - bean.getPreSettlementPrice();
		if (value4 > 0) {
			binding.tvZdValue.setTextColor(Color.parseColor("#FF2525"));
		} else if (value4 == 0) {
			binding.tvZdValue.setTextColor(Color.parseColor("#666666"));
		} else if (value4 < 0) {
			binding.tvZdValue.setTextColor(Color.parseColor("#27B148"));
		}


		// Text is set after the colors; all four values are formatted with the selected contract's
		// priceTick.
		binding.tvZgValue.setText(formatString(priceTick,"" + bean.getHighestPrice()));

		binding.tvMyValue.setText(formatString(priceTick,"" + bean.getAskPrice1()));

		binding.tvMaiyValue.setText(formatString(priceTick,"" + bean.getBidPrice1()));

		binding.tvZdValue.setText(formatString(priceTick,"" + bean.getLowestPrice()));


	}

	/**
	 * 获取保证金
	 */
	@Override
	public void initRateAppoint(RateAppointBean bean9) {
        //取当前最新数据，lastPrice和保证金（单价*比例）
        if (accountInfoBean == null) return;
        // The ratio is stored before the lookups below, so a later tick or funds update can still
        // use it when this call returns early.
        longMarginRatioByMoney = bean9.longMarginRatioByMoney;
        InstrumentBean bean1 = InstrumentDao.queryOneOfNull(instrumentId);
        if (bean1 == null) {
            return;
        }
        // An empty tick in the local record keeps the previous priceTick.
        if (!TextUtils.isEmpty(bean1.getPriceTick())) {
            priceTick = bean1.getPriceTick();
        }
        // Without a quote the margin waits for the first tick, which computes it through
        // isFirstSecurityDeposit.
        if (bean == null) {
            return;
        }
        // Example: a multiple of 5 and a last price of 4000 give 20000; a ratio of 0.12 then gives
        // 2400 per lot.
        value = bean1.getVolumeMultiple().intValue() * bean.getLastPrice().doubleValue();      // 合约价值
        double small = value * longMarginRatioByMoney;
        if (small > 0) {
            // Example: an available balance of 50000 over 2400 per lot gives 20.8, cast down to 20
            // lots.
            shouNum = (int) (accountInfoBean.availableBalance / small);
            binding.earnestMoney.setText("保证金" + covertDoubleToStringUp(small, 2) + "元/手(多" + shouNum
                    + "手空" + shouNum + "手）");
        }
    }

	/**
	 * 设置top信息
	 */
	@Override
	public void initTopData(AccountInfoBean bean) {
		// Results that arrive after logout are ignored, so the zeroed funds stay as they are.
		if (UserInfoUtils.getUserInfo() != null){
			accountInfoBean = bean;
			binding.totalEquity.setText(covertDoubleToStringUp(bean.dynamicEquity,2));
			binding.availableBalance.setText(covertDoubleToStringUp(bean.availableBalance,2));
			// The usage rate is multiplied by 100 and shown with two decimals and a percent sign.
			binding.balanceUsageRate.setText(covertDoubleToStringUp(bean.balanceUsageRate * 100, 2) + "%");
		}
	}

	@Override
	public void initTradeList(List<DealListBean> dealListBeans) {
		// Replaced as a whole; the caller's list is copied into the existing field, not kept.
		chiCangList.clear();
		chiCangList.addAll(dealListBeans);

        //平仓或反手后，选中同一合约另一方向的持仓
        if ("POSITION_EMPTY".equals(dataType) || "BACK_HAND".equals(dataType)) {
            for (DealListBean listBean : chiCangList) {
                // Objects.equals keeps an empty or null direction from throwing; an empty
                // direction differs from every side, so all positions of the contract match.
                if (Objects.equals(instrumentId,listBean.instrumentId) && !Objects.equals(direction,listBean.direction)) {
                    LiveEventBus.get("action_click_select_instrument", DealListBean.class).post(listBean);
                }
            }
        }

        // BACK_HAND is cleared here; POSITION_EMPTY stays set so the block below can still redraw
        // the buttons.
        if ("BACK_HAND".equals(dataType)) {
            dataType = "";
        }

		//平仓或新开仓后刷新按钮显示
		if ("POSITION_EMPTY".equals(dataType) || "POSITION_NEW".equals(dataType)) {
			dataType = "";
			initString();
		}

	}

	/**
	 * 盘口
	 */
	@Override
	public void initData(Object instrumentValueBeanMap) {
		JSONObject json101 = null;
		try {
			// Round-trips the presenter's object through fastjson into org.json to read the entry
			// keyed by the selected id.
			json101 = new JSONObject(JSON.toJSONString(instrumentValueBeanMap));
			// A missing key makes getJSONObject throw JSONException, which is caught below and
			// leaves bean unchanged.
			JSONObject json1 = json101.getJSONObject(instrumentId);
			if (json1 != null) {
				bean = GsonUtils.getGson().fromJson(json1.toString(), InstrumentValueBean.class);
				initTop6();
				initString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    private void initStatus() {
        // FOK and FAK share the single orderType field, so selecting one clears the other; the
        // default branch unchecks both.
        switch (orderType) {
            case "FOK":
                binding.fAKIv.setImageResource(R.mipmap.icon_optional_uncheck);
                binding.fOKIv.setImageResource(R.mipmap.icon_optional_check);
                break;
            case "FAK":
                binding.fAKIv.setImageResource(R.mipmap.icon_optional_check);
                binding.fOKIv.setImageResource(R.mipmap.icon_optional_uncheck);
                break;
            default:
                binding.fAKIv.setImageResource(R.mipmap.icon_optional_uncheck);
                binding.fOKIv.setImageResource(R.mipmap.icon_optional_uncheck);
                break;
        }
    }

    /**
     * Sets up the pager and tab strip; this no-argument overload is separate from the DealView
     * initData callback.
     */
    public void initData() {
        PagerAdapter fragmentAdapter = new PagerAdapter(getChildFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.stlTab.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setOffscreenPageLimit(0);
    }

	@Override
	public void onClick(View v) {
		// Lot keypad keys append digits through showNum; minus and plus share cases with the
		// arrows next to the lots field.
		switch (v.getId()) {
			case R.id.zero:
				showNum("0");
				break;
			case R.id.zero2:
				// Appends two zeros in one press.
				showNum("00");
				break;
			case R.id.two:
				showNum("2");
				break;
			case R.id.three:
				showNum("3");
				break;
			case R.id.one:
				showNum("1");
				break;
			case R.id.four:
				showNum("4");
				break;
			case R.id.five:
				showNum("5");
				break;
			case R.id.six:
				showNum("6");
				break;
			case R.id.eight:
				showNum("8");
				break;
			case R.id.seven:
				showNum("7");
				break;
			case R.id.nine:
				showNum("9");
				break;
			case R.id.affirm:
			case R.id.hide:
				// Both keys close the lot keypad without any other change.
				binding.keyboardShou.keyboardShou.setVisibility(View.GONE);
				break;
			case R.id.shouTv:
				if (TextUtils.isEmpty(instrumentId)) {
					Toast.show("请选择合约");
					return;
				}
				// Only one keypad is shown at a time, and the lots frame is highlighted.
				binding.keyboardShou.keyboardShou.setVisibility(View.VISIBLE);
				binding.keyboardShare.keyboardShou.setVisibility(View.GONE);

				defaultFrame();
				binding.shouAll.setBackgroundResource(R.drawable.stroke6_gray_05_y);
				break;
			case R.id.shouLeft:
			case R.id.minus:
				if (TextUtils.isEmpty(instrumentId)) {
					Toast.show("请选择合约");
					return;
				}
				// Decrement stops at 0: "3" becomes "2", while "0" or an empty field becomes "0".
				if (getShouNum() == 0) {
					binding.shouTv.setText("0");
				} else {
					binding.shouTv.setText(String.valueOf(getShouNum() - 1));
				}
				initString();

				defaultFrame();
				binding.shouAll.setBackgroundResource(R.drawable.stroke6_gray_05_y);
				break;
			case R.id.shouRight:
			case R.id.add:
				if (TextUtils.isEmpty(instrumentId)) {
					Toast.show("请选择合约");
					return;
				}
				// Increment from an empty field gives "1", because getShouNum returns 0 for empty
				// text.
				binding.shouTv.setText(String.valueOf(getShouNum() + 1));
				initString();

				defaultFrame();
				binding.shouAll.setBackgroundResource(R.drawable.stroke6_gray_05_y);
				break;
			case R.id.delete:
				// Deleting the last digit leaves an empty field, which initString and getShouNum
				// treat as 0.
				if (binding.shouTv.getText().length() > 1) {
					binding.shouTv.getEditableText().delete(binding.shouTv.getText().length() - 1, binding.shouTv.getText().length());
				} else {
					binding.shouTv.setText("");
				}
				initString();
				break;
			case R.id.priceAll:
			case R.id.priceLl:
				if (TextUtils.isEmpty(instrumentId)) {
					Toast.show("请选择合约");
					return;
				}
				binding.keyboardShare.keyboardShou.setVisibility(View.VISIBLE);
				binding.keyboardShou.keyboardShou.setVisibility(View.GONE);
				defaultFrame();
				binding.priceAll.setBackgroundResource(R.drawable.stroke6_gray_05_y);
				break;
			case R.id.iv_cloud:
				// Opens the condition-order page, passing the last selection's JSON when a
				// contract has been chosen.
				Intent intent = new Intent(getContext(), NewCloudConditionActivity.class);
				if (!TextUtils.isEmpty(json)) {
					intent.putExtra("json", json);
				}
				startActivity(intent);
				break;

			case R.id.sell:
                // Sell checks run in order: logged in, contract selected, lots not empty, and for
                // a limit price a non-zero value.
                if (UserInfoUtils.getUserInfo() == null) {
                    LoginActivity.Companion.start(requireActivity(), "");
                    return;
                }
                if (TextUtils.isEmpty(instrumentId)) {
                    Toast.show("请选择合约");
                    return;
                }
                String shou = binding.shouTv.getText().toString();
                if (TextUtils.isEmpty(shou)) {
                    Toast.show("手数不能为空");
                    return;
                }
                // For non-limit types this holds the label set by the price keypad tabs, not a
                // number.
                String price1 = binding.priceLl.getText().toString();
                if (priceType.equals("LIMIT_PRICE")) {
                    if (getInteger2().doubleValue() == 0) {
                        Toast.show("价格不能为0");
                        return;
                    }
                }
                // When the stored flag is true the order goes out without confirmation; the
                // default false shows the dialog.
                if (!MMKV.defaultMMKV().decodeBool("action_take_order_dialog_show", false)) {
                    DealOperateDialog dialog;
                    // Type 2 marks a sell; the dialog receives the three button prices initString
                    // computed.
                    dialog = new DealOperateDialog(getActivity(),
                            2,
                            StringUtils.isEmpty(instrumentName) ? instrumentId : instrumentName,
                            priceType,
                            price1,
                            shou,
                            isPinCang,
                            binding.buy1.getText().toString(),
                            binding.sell1.getText().toString(),
                            binding.flat1.getText().toString());
                    dialog.show();
                    // The map is built only on confirm; instrumentId, orderType, priceType and
                    // tradeAction are read at that moment, so changes made while the dialog is
                    // open are sent.
                    dialog.setOnClickListening(() -> {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("instrumentId", instrumentId);
                        map.put("direction", "SHORT");
                        if (!TextUtils.isEmpty(orderType)) {
                            map.put("orderType", orderType);
                        }
                        map.put("quantity", shou);
                        map.put("priceType", priceType);
                        map.put("tradeAction", tradeAction);
                        // A limit order sends the typed price; every other type sends the sell
                        // button's price from initString.
                        if (priceType.equals("LIMIT_PRICE")) {
                            map.put("price", price1);
                        } else {
                            map.put("price", binding.sell1.getText().toString());
                        }
                        // Every order placed from this page is tagged with source 0.
                        map.put("source",0);
                        dealPresenter.placeOrder(map);
                    });
                } else {
                    // Same order as the dialog path, sent immediately.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("instrumentId", instrumentId);
                    map.put("direction", "SHORT");
                    if (!TextUtils.isEmpty(orderType)) {
                        map.put("orderType", orderType);
                    }
                    map.put("quantity", shou);
                    map.put("priceType", priceType);
                    map.put("tradeAction", tradeAction);
                    if (priceType.equals("LIMIT_PRICE")) {
                        map.put("price", price1);
                    } else {
                        map.put("price", binding.sell1.getText().toString());
                    }
                    map.put("source",0);
                    dealPresenter.placeOrder(map);
                }

                break;
            case R.id.flat:
                if (UserInfoUtils.getUserInfo() == null) {
                    LoginActivity.Companion.start(requireActivity(), "");
                    return;
                }
                if (TextUtils.isEmpty(instrumentId)) {
                    Toast.show("请选择合约");
                    return;
                }
                // Reset before scanning, so a contract with no positions ends with 0 and the toast
                // below.
                isPinCang = 0;
                if (chiCangList.size() > 0) {
                    for (DealListBean bean : chiCangList) {
                        if (instrumentId.equals(bean.getInstrumentId())) {
                            // With no side chosen yet, the first position of the contract wins and
                            // the loop stops; for example positions SHORT then LONG select SHORT.
                            if (StringUtils.isEmpty(direction)) {
                                if ("SHORT".equals(bean.direction)) {
                                    isPinCang = 2;
                                    direction = "SHORT";
                                    // A short position is closed by buying, so the bid price is
                                    // shown. A long one is closed by selling, so the ask price is
                                    // shown. The opposite, market and last prices replace it below.
                                    binding.flat1.setText(this.bean == null || StringUtils.isEmpty(this.bean.getBidPrice1()) ?
                                            "" :
                                            this.bean.getBidPrice1());
                                } else if ("LONG".equals(bean.direction)) {
                                    isPinCang = 1;
                                    direction = "LONG";
                                    binding.flat1.setText(this.bean == null || StringUtils.isEmpty(this.bean.getAskPrice1()) ?
                                            "" :
                                            this.bean.getAskPrice1());
                                }
                                break;
                            } else {
                                // With a side already chosen, only a position on that side
                                // matches; there is no break, so the last match wins.
                                if (direction.equals(bean.direction)) {
                                    if ("SHORT".equals(bean.direction)) {
                                        isPinCang = 2;
                                        direction = "SHORT";
                                        binding.flat1.setText(this.bean == null || StringUtils.isEmpty(this.bean.getBidPrice1()) ?
                                                "" :
                                                this.bean.getBidPrice1());
                                    } else if ("LONG".equals(bean.direction)) {
                                        isPinCang = 1;
                                        direction = "LONG";
                                        binding.flat1.setText(this.bean == null || StringUtils.isEmpty(this.bean.getAskPrice1()) ?
                                                "" :
                                                this.bean.getAskPrice1());
                                    }

                                }
                            }
                        }
                    }
                }
                // Then per price type: opposite closes a short at the ask and a long at the bid,
                // market uses the upper or lower limit, last uses the last price; queue and limit
                // keep the text set above.
                if (this.bean != null && isPinCang != 0) {
                    if ("OPPOSITE_PRICE".equals(priceType)) {
                        binding.flat1.setText(isPinCang == 2 ? this.bean.getAskPrice1() : this.bean.getBidPrice1());
                    } else if ("MARKET_PRICE".equals(priceType)) {
                        binding.flat1.setText(formatString(priceTick, String.valueOf(isPinCang == 2 ? this.bean.getUpperLimitPrice() : this.bean.getLowerLimitPrice())));
                    } else if ("LAST_PRICE".equals(priceType)) {
                        binding.flat1.setText(formatString(priceTick, String.valueOf(this.bean.getLastPrice())));
                    }
                }

                // Checked after the scan, so a contract without a matching position never reaches
                // the dialog.
                if (isPinCang == 0) {
                    Toast.show("合约" + instrumentId + "没有持仓可平");
                    return;
                }
                String shou2 = binding.shouTv.getText().toString();
                if (TextUtils.isEmpty(shou2)) {
                    Toast.show("手数不能为空");
                    return;
                }
                // For a limit close this is the typed price; otherwise the flat button's text is
                // used below.
                String editText = binding.priceLl.getText().toString();
                if (priceType.equals("LIMIT_PRICE")) {
                    if (getInteger2().doubleValue() == 0) {
                        Toast.show("价格不能为空");
                        return;
                    }
                }
                // Type 3 marks a close for the dialog.
                if (!MMKV.defaultMMKV().decodeBool("action_take_order_dialog_show", false)) {
                    DealOperateDialog dialog = new DealOperateDialog(getActivity(),
                            3,
                            StringUtils.isEmpty(instrumentName) ? instrumentId : instrumentName,
                            priceType,
                            editText,
                            shou2,
                            isPinCang,
                            binding.buy1.getText().toString(),
                            binding.sell1.getText().toString(),
                            binding.flat1.getText().toString());
                    dialog.show();
                    dialog.setOnClickListening(() -> {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("instrumentId", instrumentId);
                        // Sends the side of the position being closed, read when the order is
                        // confirmed.
                        map.put("direction", direction);
                        if (!TextUtils.isEmpty(orderType)) {
                            map.put("orderType", orderType);
                        }
                        map.put("quantity", shou2);
                        map.put("priceType", priceType);
                        map.put("tradeAction", "CLOSE");
                        if (priceType.equals("LIMIT_PRICE")) {
                            map.put("price", editText);
                        } else if (binding.flat1.getText().toString().equals("先开先平")) {
                            map.put("price", 0);
                        } else {
                            map.put("price", binding.flat1.getText().toString());
                        }
                        map.put("source",0);
                        Log.e("TAG", "onClick: " + map);
                        dealPresenter.placeOrder(map);
                    });
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("instrumentId", instrumentId);
                    map.put("direction", direction);
                    if (!TextUtils.isEmpty(orderType)) {
                        map.put("orderType", orderType);
                    }
                    map.put("quantity", shou2);
                    map.put("priceType", priceType);
                    map.put("tradeAction", "CLOSE");
                    if (priceType.equals("LIMIT_PRICE")) {
                        map.put("price", editText);
                    } else if (binding.flat1.getText().toString().equals("先开先平")) {
                        map.put("price", 0);
                    } else {
                        map.put("price", binding.flat1.getText().toString());
                    }
                    map.put("source",0);
                    Log.e("TAG", "onClick: " + map);
                    dealPresenter.placeOrder(map);
                }
                break;
            // Buy runs the same checks as sell, with type 1, direction LONG and the buy button's
            // price.
            case R.id.buy:
                if (UserInfoUtils.getUserInfo() == null) {
                    LoginActivity.Companion.start(requireActivity(), "");
                    return;
                }
                if (TextUtils.isEmpty(instrumentId)) {
                    Toast.show("请选择合约");
                    return;
                }
                String shou1 = binding.shouTv.getText().toString();
                if (TextUtils.isEmpty(shou1)) {
                    Toast.show("手数不能为空");
                    return;
                }
                String price = binding.priceLl.getText().toString();
                if (priceType.equals("LIMIT_PRICE")) {
                    if (getInteger2().doubleValue() == 0) {
                        Toast.show("价格不能为0");
                        return;
                    }
                }
                // Without the skip flag the buy dialog opens, and the order is placed only when it
                // is confirmed.
                if (!MMKV.defaultMMKV().decodeBool("action_take_order_dialog_show", false)) {
                    DealOperateDialog dialog = new DealOperateDialog(getActivity(),
                            1,
                            StringUtils.isEmpty(instrumentName) ? instrumentId : instrumentName,
                            priceType,
                            price,
                            shou1,
                            isPinCang,
                            binding.buy1.getText().toString(),
                            binding.sell1.getText().toString(),
                            binding.flat1.getText().toString());
                    dialog.show();
                    dialog.setOnClickListening(() -> {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("instrumentId", instrumentId);
                        map.put("direction", "LONG");
                        if (!TextUtils.isEmpty(orderType)) {
                            map.put("orderType", orderType);
                        }
                        map.put("quantity", shou1);
                        map.put("priceType", priceType);
                        map.put("tradeAction", tradeAction);
                        if (priceType.equals("LIMIT_PRICE")) {
                            map.put("price", price);
                        } else {
                            // For non-limit types this is the buy price initString chose, such as
                            // the ask for the opposite price.
                            map.put("price", binding.buy1.getText().toString());
                        }
                        map.put("source",0);
                        dealPresenter.placeOrder(map);
                    });
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("instrumentId", instrumentId);
                    map.put("direction", "LONG");
                    if (!TextUtils.isEmpty(orderType)) {
                        map.put("orderType", orderType);
                    }
                    map.put("quantity", shou1);
                    map.put("priceType", priceType);
                    map.put("tradeAction", tradeAction);
                    if (priceType.equals("LIMIT_PRICE")) {
                        map.put("price", price);
                    } else {
                        map.put("price", binding.buy1.getText().toString());
                    }
                    map.put("source",0);
                    dealPresenter.placeOrder(map);
                }
                break;
            case R.id.iv_profit_loss:
                StopLossProfitManageActivity.start(requireActivity());
                break;
            case R.id.iv_market:
                if (TextUtils.isEmpty(instrumentId)) {
                    Toast.show("请选择合约");
                    return;
                }
                // A contract missing from the local table shows a delivered toast instead of the
                // quote page.
                if (InstrumentDao.queryOneOfNull(instrumentId) == null) {
                    Toast.show("【合约代码】已经交割");
                    return;
                }
                // Uses a cached quote when there is one; otherwise queryData fetches it and then
                // opens the page.
                InstrumentValueBean mode = InstrumentValueDao.queryDataForInstrumentId(instrumentId);
                if (mode != null) {
                    SingleContractActivity.start(requireActivity(), mode);
                } else {
                    queryData();
                }
                break;
            case R.id.fAKLl:
                // Tapping the active option turns it off; tapping the other switches to it.
                if (orderType.equals("FAK")) {
                    orderType = "";
                } else {
                    orderType = "FAK";
                }
                initStatus();
                break;
            case R.id.fOKLl:
                if (orderType.equals("FOK")) {
                    orderType = "";
                } else {
                    orderType = "FOK";
                }
                initStatus();
                break;
            case R.id.instrumentName:
                if (lock) {
                    return;
                }

                // Opens the search page only once until onResume resets first; the keypads close
                // and the frames reset every time.
                if (first == 0) {
                    first = 1;
                    DealSearchActivity.start(getActivity(), 1);
                }
                defaultFrame();
                binding.keyboardShare.keyboardShou.setVisibility(View.GONE);
                binding.keyboardShou.keyboardShou.setVisibility(View.GONE);
                break;
            case R.id.lock:
                // Toggles the static lock and swaps the icon to match.
                lock = !lock;
                if (lock) {
                    binding.lock.setImageResource(R.drawable.lock_icon);
                } else {
                    binding.lock.setImageResource(R.mipmap.icon_suo);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Fetches one quote, copies the name and dominant flag from the local record, caches it and
     * opens the quote page; nothing opens if either the record or the parsed quote is missing.
     */
    private void queryData() {
        if (UserInfoUtils.getUserInfo() == null) return;
        List<String> list = new ArrayList<>();
        list.add(instrumentId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("instrumentIds", list);
        HttpRequest.getInstance().queryInstrumentList(map, new SimpleHttpCallBack<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(Object o) {
                // Reads the entry keyed by the selected id from the response object.
                InstrumentValueBean mode = JSON.parseObject(JSON.parseObject(JSON.toJSONString(o)).getString(instrumentId), InstrumentValueBean.class);
                InstrumentBean bean9 = InstrumentDao.queryOneOfNull(instrumentId);
                // The quote page opens only when both the local record and the parsed quote exist.
                if (bean9 != null && mode != null) {
                    mode.setInstrumentName(bean9.getInstrumentName());
                    mode.setDominant(bean9.isDominant());
                    InstrumentValueDao.save(mode);
                    SingleContractActivity.start(requireActivity(), mode);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(e.getMessage());
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                    binding.account.setText("未登录");
                }
            }
        });
    }

    /**
     * If the lots parse to 0 (empty, "0" or unparseable), the field is cleared first; so "0" then
     * 5 gives "5", and "1" then 2 gives "12".
     */
    private void showNum(String num) {
        if (getShouNum() == 0) {
            binding.shouTv.setText("");
        }
        binding.shouTv.getEditableText().insert(binding.shouTv.getText().length(), num);
        initString();
    }

    /**
     * Routes every key of the lot keypad through onClick.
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
     * Wires the price keypad with lambdas; digits and the dot go through showPrice, and the four
     * tabs set non-limit price types.
     */
    public void onClickListener2() {
        binding.keyboardShare.affirm.setOnClickListener(v -> binding.keyboardShare.keyboardShou.setVisibility(View.GONE));
        binding.keyboardShare.hide.setOnClickListener(v -> binding.keyboardShare.keyboardShou.setVisibility(View.GONE));
		binding.keyboardShare.delete.setOnClickListener(view -> {
			if (TextUtils.isEmpty(instrumentId)) {
				Toast.show("请选择合约");
				return;
			}
			// Deleting the last character leaves an empty price, which getInteger2 reads as 0.
			if (binding.priceLl.getText().length() > 1) {
				binding.priceLl.getEditableText().delete(binding.priceLl.getText().length() - 1, binding.priceLl.getText().length());
			} else {
				binding.priceLl.setText("");
			}
			initString();
		});
		binding.keyboardShare.minus.setOnClickListener(view -> {
			if (TextUtils.isEmpty(instrumentId)) {
				Toast.show("请选择合约");
				return;
			}
			// The first step from a non-limit price switches to a limit price, starting from the
			// last price, or from an empty price before the contract's first quote, before stepping.
			if (!priceType.equals("LIMIT_PRICE")) {
				priceType = "LIMIT_PRICE";
				binding.priceLl.setText(bean == null ? "" : "" + bean.getLastPrice());
			}
			// Steps down one tick but not below zero: 3500 with a tick of 1 gives 3499, while 0.5
			// gives "0".
			if (getInteger2() - Double.valueOf(priceTick) <= 0) {
				binding.priceLl.setText("0");
			} else {
                binding.priceLl.setText(formatString(priceTick,"" + (getInteger2().doubleValue() - Double.valueOf(priceTick).doubleValue())));
            }
			initString();

		});
		// Same step-down as the keypad minus, and it also highlights the price frame.
		binding.minusOld.setOnClickListener(view -> {
			if (TextUtils.isEmpty(instrumentId)) {
				Toast.show("请选择合约");
				return;
			}
			if (!priceType.equals("LIMIT_PRICE")) {
				priceType = "LIMIT_PRICE";
				binding.priceLl.setText(bean == null ? "" : "" + bean.getLastPrice());
			}
			if (getInteger2() - Double.valueOf(priceTick) <= 0) {
				binding.priceLl.setText("0");
			} else {
                binding.priceLl.setText(formatString(priceTick,"" + (getInteger2().doubleValue() - Double.valueOf(priceTick).doubleValue())));

            }
			initString();

			defaultFrame();
			binding.priceAll.setBackgroundResource(R.drawable.stroke6_gray_05_y);
		});
		binding.keyboardShare.add.setOnClickListener(view -> {
			if (TextUtils.isEmpty(instrumentId)) {
				Toast.show("请选择合约");
				return;
			}
			if (!priceType.equals("LIMIT_PRICE")) {
				priceType = "LIMIT_PRICE";
				binding.priceLl.setText(bean == null ? "" : "" + bean.getLastPrice());
			}
            // Steps up one tick: 3500 gives 3501, and an empty price gives the tick itself.
            binding.priceLl.setText(formatString(priceTick,"" + (getInteger2().doubleValue()+Double.valueOf(priceTick).doubleValue())));
			initString();

		});
		binding.addOld.setOnClickListener(view -> {
			if (TextUtils.isEmpty(instrumentId)) {
				Toast.show("请选择合约");
				return;
			}
			if (!priceType.equals("LIMIT_PRICE")) {
				priceType = "LIMIT_PRICE";
				binding.priceLl.setText(bean == null ? "" : "" + bean.getLastPrice());
			}
            binding.priceLl.setText(formatString(priceTick,"" + (getInteger2().doubleValue()+Double.valueOf(priceTick).doubleValue())));
            initString();

            defaultFrame();
            binding.priceAll.setBackgroundResource(R.drawable.stroke6_gray_05_y);
        });
        binding.keyboardShare.one.setOnClickListener(view -> showPrice("1"));
        binding.keyboardShare.two.setOnClickListener(view -> showPrice("2"));
        binding.keyboardShare.three.setOnClickListener(view -> showPrice("3"));
        binding.keyboardShare.four.setOnClickListener(view -> showPrice("4"));
        binding.keyboardShare.five.setOnClickListener(view -> showPrice("5"));
        binding.keyboardShare.six.setOnClickListener(view -> showPrice("6"));
        binding.keyboardShare.seven.setOnClickListener(view -> showPrice("7"));
        binding.keyboardShare.eight.setOnClickListener(view -> showPrice("8"));
        binding.keyboardShare.nine.setOnClickListener(view -> showPrice("9"));
        binding.keyboardShare.zero.setOnClickListener(view -> showPrice("0"));
        binding.keyboardShare.dot.setOnClickListener(view -> showPrice("."));
        // Each tab sets its price type and shows the tab's own label in the price field.
        binding.keyboardShare.tab1.setOnClickListener(view -> {
            priceType = "QUEUE_PRICE";
            binding.priceLl.setText(binding.keyboardShare.tab1.getText().toString());
            initString();

        });
        binding.keyboardShare.tab2.setOnClickListener(view -> {
            priceType = "OPPOSITE_PRICE";
            binding.priceLl.setText(binding.keyboardShare.tab2.getText().toString());
            initString();

        });
        binding.keyboardShare.tab3.setOnClickListener(view -> {
            priceType = "MARKET_PRICE";
            binding.priceLl.setText(binding.keyboardShare.tab3.getText().toString());
            initString();
        });
        binding.keyboardShare.tab4.setOnClickListener(view -> {
            priceType = "LAST_PRICE";
            binding.priceLl.setText(binding.keyboardShare.tab4.getText().toString());
            initString();
        });
    }

    /**
     * Any digit or the dot switches to a limit price.
     */
    private void showPrice(String num) {
        priceType = "LIMIT_PRICE";
        // A dot is added only to a non-zero price that has none: "35" gives "35.", and a second
        // dot is ignored.
        if (num.contains(".")) {
            if (getInteger2().doubleValue() == 0) {
                return;
            }
            if (!binding.priceLl.getText().toString().contains(".")) {
                binding.priceLl.getEditableText().insert(binding.priceLl.getText().length(), num);
            }
        } else {
            // A zero or label price is replaced by the digit, for example the opposite-price label
            // then 5 gives "5"; otherwise the digit is appended.
            if (getInteger2().doubleValue() == 0) {
                binding.priceLl.setText(num);
            } else {
                binding.priceLl.getEditableText().insert(binding.priceLl.getText().length(), num);
            }
        }
        initString();

    }

    /**
     * Returns 0 for empty text or text Integer.valueOf rejects, including values beyond the int
     * range.
     */
    private int getShouNum() {
        try {
            String numStr = binding.shouTv.getText().toString();
            if (!TextUtils.isEmpty(numStr)) {
                return Integer.valueOf(numStr);
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns 0.0 for empty text or non-numeric text such as a price type label.
     */
    public Double getInteger2() {
        try {
            String numStr = binding.priceLl.getText().toString();
            if (!TextUtils.isEmpty(numStr)) {
                return Double.valueOf(numStr);
            } else {
                return 0.0;
            }
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Clears both highlights so the caller can highlight a single frame.
     */
    private void defaultFrame() {

        binding.shouAll.setBackgroundResource(R.drawable.shape_border_gray_1_6_bg);
        binding.priceAll.setBackgroundResource(R.drawable.shape_border_gray_1_6_bg);
    }

    /**
     * Works in two steps: the button labels come from the positions, then the button prices come
     * from priceType.
     */
    private void initString() {
        int shouValue = 0;
        if (!StringUtils.isEmpty(binding.shouTv.getText().toString())) {
            shouValue = convertStringToInt(binding.shouTv.getText().toString());
        }

        //先重置为默认状态
        hasShortPosition = false;
        hasLongPosition = false;
        // Defaults apply when no position of the selected contract exists.
        binding.buy1.setText("0");
        binding.buy2.setText("买多");
        binding.sell1.setText("0");
        binding.sell2.setText("卖空");
        binding.flat1.setText("先开先平");
        binding.flat2.setText("平仓");
        if (chiCangList.size() > 0) {
            for (DealListBean bean : chiCangList) {
                if (bean.instrumentId.equals(instrumentId)) {
                    if ("SHORT".equals(bean.direction)) {   //有空单
                        hasShortPosition = true;
                        // Example: a short of 2 with 3 lots entered shows "加多", and with 2 or
                        // fewer shows "锁仓".
                        if (shouValue > bean.positionVolume) {
                            binding.buy2.setText("加多");
                        } else {
                            binding.buy2.setText("锁仓");
                        }
                        binding.sell2.setText("加空");
                    } else if ("LONG".equals(bean.direction)) {    //有多单
                        hasLongPosition = true;
                        binding.buy2.setText("加多");
                        if (shouValue > bean.positionVolume) {
                            binding.sell2.setText("加空");
                        } else {
                            binding.sell2.setText("锁仓");
                        }
                    }
                }
            }
            //同时持有多单和空单
            if (hasShortPosition && hasLongPosition) {
                binding.buy2.setText("加多");
                binding.sell2.setText("加空");
                // Picks the close label for whichever side direction names, so it matches the
                // position the close button acts on.
                if ("SHORT".equals(direction))
                    binding.flat2.setText("平空单");
                else {
                    binding.flat2.setText("平多单");
                }
            }
        }
        // Each price type fills in the shown prices. The queue price uses your own side (buy at
        // bid), the opposite price uses the other side (buy at ask), and the market price uses the
        // limit bounds (buy at upper, sell at lower). If no quote has arrived for the contract,
        // the prices stay 0.
        switch (priceType) {
            case "QUEUE_PRICE":
                if (bean == null) {
                } else {
                    binding.buy1.setText(formatString(priceTick,String.valueOf(bean.getBidPrice1())));
                    binding.sell1.setText(formatString(priceTick,String.valueOf(bean.getAskPrice1())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean1 : chiCangList) {
                            if (bean1.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean1.direction)) {
                                    binding.flat1.setText(formatString(priceTick,String.valueOf(bean.getBidPrice1())));
                                } else if ("LONG".equals(bean1.direction)) {
                                    binding.flat1.setText(formatString(priceTick,String.valueOf(bean.getAskPrice1())));
                                }
                            }
                        }
                    }
                }

                break;
            case "MARKET_PRICE":
                if (bean == null) {
                } else {

                    binding.buy1.setText(formatString(priceTick,String.valueOf(bean.getUpperLimitPrice())));
                    binding.sell1.setText(formatString(priceTick,String.valueOf(bean.getLowerLimitPrice())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean1 : chiCangList) {
                            if (bean1.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean1.direction)) {
                                    binding.flat1.setText(formatString(priceTick,String.valueOf(bean.getUpperLimitPrice())));
                                } else if ("LONG".equals(bean1.direction)) {
                                    binding.flat1.setText(formatString(priceTick,String.valueOf(bean.getLowerLimitPrice())));
                                }
                            }
                        }
                    }

                }

                break;
            case "OPPOSITE_PRICE":
                if (bean == null) {
                } else {

                    binding.buy1.setText(formatString(priceTick,String.valueOf(bean.getAskPrice1())));
                    binding.sell1.setText(formatString(priceTick,String.valueOf(bean.getBidPrice1())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean1 : chiCangList) {
                            if (bean1.instrumentId.equals(instrumentId)) {
                                if ("SHORT".equals(bean1.direction)) {
                                    binding.flat1.setText(formatString(priceTick,String.valueOf(bean.getAskPrice1())));
                                } else if ("LONG".equals(bean1.direction)) {
                                    binding.flat1.setText(formatString(priceTick,String.valueOf(bean.getBidPrice1())));
                                }
                            }
                        }
                    }

                }

                break;
            case "LIMIT_PRICE":
                // An empty limit price shows as 0; buy, sell and close all show the same typed
                // price.
                String price = binding.priceLl.getText().toString();
                if (StringUtils.isEmpty(price)) {
                    price = "0";
                }
                binding.buy1.setText(formatString(priceTick,price));
                binding.sell1.setText(formatString(priceTick,price));

                // The close price shows only when the contract has a position; otherwise the
                // placeholder stays.
                if (chiCangList.size() > 0) {
                    for (DealListBean bean : chiCangList) {
                        if (bean.instrumentId.equals(instrumentId)) {
                            binding.flat1.setText(formatString(priceTick, price));
                        }
                    }
                }
                break;
            // Covers LAST_PRICE: all three buttons show the last price.
            default:
                if (bean == null) {
                } else {
                    binding.buy1.setText(formatString(priceTick,String.valueOf(bean.getLastPrice())));
                    binding.sell1.setText(formatString(priceTick,String.valueOf(bean.getLastPrice())));
                    if (chiCangList.size() > 0) {
                        for (DealListBean bean1 : chiCangList) {
                            if (bean1.instrumentId.equals(instrumentId)) {
                                binding.flat1.setText(formatString(priceTick,String.valueOf(bean.getLastPrice())));
                            }
                        }
                    }
                }

                break;
        }
    }

	@Override
	public void onResume() {
		super.onResume();
		// Allows the search page to open again after returning.
		first = 0;
		try {
			// A logged-out user gets the same reset as AUTH_FAILED, except that the positions and
			// dialog are left alone.
			if (UserInfoUtils.getUserInfo() != null && !TextUtils.isEmpty(UserInfoUtils.getUserInfo().getAccount())) {
				binding.account.setText(UserInfoUtils.getUserInfo().getAccount());
			}else {
                binding.account.setText("未登录");
                instrumentId = "";
				binding.totalEquity.setText("0");       //资金
				binding.availableBalance.setText("0");  //可用余额
				binding.balanceUsageRate.setText("0%"); //余额使用率
				binding.instrumentName.setText("");     //合约代码
				binding.shouTv.setText("1");            //手数
				binding.priceLl.setText("对手价");
				binding.tvZtValue.setText("0");
				binding.tvZgValue.setText("0");
				binding.tvMyValue.setText("0");
				binding.tvMaiyValue.setText("0");
				binding.tvZdValue.setText("0");
				binding.tvDtValue.setText("0");
				binding.sivCloud.setVisibility(View.GONE);
				binding.sivProfitLoss.setVisibility(View.GONE);
				binding.stlTab.hideMsg(1);
				binding.buy1.setText("0");
				binding.buy2.setText("买多");
				binding.sell1.setText("0");
				binding.sell2.setText("卖空");
				binding.flat1.setText("先开先平");
				binding.flat2.setText("平仓");
            }
            // Time since onPause recorded leaving; 0 when nothing is stored yet.
            long time = Long.parseLong(MMKV.defaultMMKV().decodeLong("action_record_time", 0) + "");
            // Example: returning 200 ms after leaving delays the reconnect to 500 ms; otherwise it
            // runs after 10 ms.
            if ((System.currentTimeMillis() - time) < 500) {
                mHandler.sendEmptyMessageDelayed(3, 500);
                Log.e("TAG", "交易进入页面时间小于0.5秒-> false");
            } else {
                mHandler.sendEmptyMessageDelayed(3, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重连交易台socket
     */
    private void resetJYSocket() {
        // Only while logged in: the old connection is logged out, then a new one is started and
        // its heartbeat begins, in that order.
        if (UserInfoUtils.getUserInfo() != null) {
            WebSocketDealClient.logout();
            WebSocketDealClient.start();
            WebSocketDealClient.initConnectAndHeart();
        }
    }

    /**
     * 重新订阅行情socket
     */
    private void resetHQSocket() {
        // Only with a contract selected: all market subscriptions are dropped, then only this
        // contract is subscribed.
        if (!TextUtils.isEmpty(instrumentId)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(instrumentId);
            App application = (App) requireActivity().getApplication();
            // Unsubscribes first so no contract other than the selected one remains subscribed.
            application.getMarketWebSocketClient().unSubScribe();
            application.getMarketWebSocketClient().subScribe(list);
        }
    }

	@Override
	public void onPause() {
		super.onPause();
		// Drops a pending reconnect so it does not run after leaving the page.
		if (mHandler != null)
			mHandler.removeMessages(3);
		MMKV.defaultMMKV().encode("action_record_time",System.currentTimeMillis());   //记录离开页面的时间，用于判断重新进入时的重连延迟
	}

	@Override
	public void onDestroyView() {
		// Removes the network callback registered in onViewCreated; requireActivity throws if the
		// fragment is already detached.
		super.onDestroyView();
		((ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the static lock so the next instance starts unlocked, and clears every pending
		// Handler message.
		lock = false;
		if (mHandler != null)
			mHandler.removeCallbacksAndMessages(null);

	}
}
