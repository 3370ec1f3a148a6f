/*
 * Shows the user's open positions as a two-part table: a left column of instrument names and a
 * right RecyclerView of figures, whose header and data rows scroll sideways together. queryList
 * loads the first page of positions, regroups rows so rows sharing an instrumentId sit together,
 * builds the name column and appends a summary row through addTotalData. LiveEventBus events
 * reload the table, empty it on auth failure, or patch rows in place from pushed updates held in
 * cacheMap, no more than once per UPDATE_INTERVAL. A selection in either column is kept in
 * positionToRefresh for both adapters and, 300 ms later, the chosen row is posted on the bus.
 */
package com.norravio.qihuo.ui.tab2.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norravio.librequest.callback.SimpleHttpCallBack;
import com.norravio.librequest.exception.ApiException;
import com.norravio.qihuo.R;
import com.norravio.qihuo.adapter.ChiCangAdapter2;
import com.norravio.qihuo.bean.InstrumentBean;
import com.norravio.qihuo.bean.InstrumentValueBean;
import com.norravio.qihuo.bean.ReceiveBean2;
import com.norravio.qihuo.dao.InstrumentDao;
import com.norravio.qihuo.dao.InstrumentValueDao;
import com.norravio.qihuo.databinding.FragmentChiCangBinding;
import com.norravio.qihuo.http.HttpRequest;
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity;
import com.norravio.qihuo.ui.tab2.abpter.LeftAdapter;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.ui.tab2.dialog.DealFanShouDialog;
import com.norravio.qihuo.ui.tab2.stop.StopProfitLossActivity;
import com.norravio.qihuo.ui.tab2.utilstwo.GsonUtils;
import com.norravio.qihuo.ui.tab2.utilstwo.NoscrollListView;
import com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView;
import com.norravio.qihuo.utils.InstrumentUtilsKt;
import com.norravio.qihuo.utils.Toast;
import com.norravio.qihuo.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 持仓列表  type为"1"的是合计栏
 */
public class ChiCangFragment extends Fragment {
    FragmentChiCangBinding binding;
    /**
     * The header and data scroll views are each given the other in initView, so scrolling one
     * moves the other and the column headers stay over their figures.
     */
    private SyncHorizontalScrollView mHeaderHorizontal;
    private SyncHorizontalScrollView mDataHorizontal;

    private NoscrollListView mLeft;

    private LeftAdapter mLeftAdapter;

    private RecyclerView lvDataRecycler;

    /**
     * listOld holds the raw server response and listOld2 the first row seen for each instrumentId,
     * in response order; both are rebuilt on every successful query.
     */
    private List<DealListBean> listOld = new ArrayList<>();

    private List<DealListBean> listOld2 = new ArrayList<>();

    /**
     * mLeftListData and list stay index-aligned, including the summary entry at the end, so a
     * position from either adapter names the same row in the other.
     */
    private List<String> mLeftListData = new ArrayList<>();//左侧合约名称集合

    public List<DealListBean> list = new ArrayList<>();//右侧持仓数据集合

    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment; message 3
     * is sent 300 ms after a new row is selected.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    // The activity may be gone by the time the delayed message runs; the range
                    // check on positionToRefresh then skips -1 (deselected), -2 (initial) and an
                    // index that no longer exists because the list was reloaded in the meantime.
                    if (getActivity() != null && !getActivity().isDestroyed()){
                        //选中持仓后 发布通知 告诉"选品列表页选中该合约"
                        if (positionToRefresh >= 0 && positionToRefresh < list.size()){
                            DealListBean dealListBean = list.get(positionToRefresh);
                            LiveEventBus.get("action_click_select_instrument", DealListBean.class).post(dealListBean);//通知选品列表
                        }
                    }
                    break;
            }
        }

        ;
    };
    /**
     * -2 before any click, -1 when nothing is selected, otherwise an index into list shared by
     * both adapters; clicking the selected row again sets it back to -1.
     */
    private int positionToRefresh = -2;//点击的item
    /**
     * Set to true while onSuccess rebuilds list; POSITION_FUNDS_CHANGED pushes that arrive while
     * it is set are dropped rather than cached.
     */
    private boolean isRefreshClose = false;

    /**
     * Holds the latest pushed bean per idNo; entries are not removed once applied, so each pass
     * re-applies them; cleared on view creation, on resume and on every successful reload.
     */
    private HashMap<String, DealListBean> cacheMap = new HashMap<>();  // 推送数据缓存map

    private ChiCangAdapter2 chiCangAdapter;


    /**
     * Minimum gap in milliseconds between two passes that apply cached pushes to the list.
     */
    private static final long UPDATE_INTERVAL = 1000;
    private long lastUpdateTime = 0;
    /**
     * Index of the last non-summary row visited in the push pass, read by the runOnUiThread
     * callbacks.
     */
    private int updateIndex = 0;
    /**
     * The bus observers live as long as the fragment, so a recreated view does not add them again.
     */
    private boolean eventBusObserved = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chi_cang, container, false);
        return binding.getRoot();
    }


    /**
     * The cache is cleared first, then views are found and both adapters built before queryList
     * runs, since its callback uses both; observers are registered last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cacheMap.clear();
        initView(view);
        initData();
        initEventBus();
    }

    //初始化view
    private void initView(View view) {
        mLeft = (NoscrollListView) view.findViewById(R.id.lv_left);
        lvDataRecycler = (RecyclerView) view.findViewById(R.id.lv_data_recycler);
        mDataHorizontal = (SyncHorizontalScrollView) view.findViewById(R.id.data_horizontal);
        mHeaderHorizontal = (SyncHorizontalScrollView) view.findViewById(R.id.header_horizontal);
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);
    }

    //数据初始化
    private void initData() {
        // Both adapters must exist before queryList, whose onSuccess calls mLeftAdapter.setData
        // and chiCangAdapter.setList.
        recyclerView();
        initLeftNameAdapter();
        queryList("");
    }


    private void initEventBus() {
        // The flag is set before registering, so an exception part way through leaves the earlier
        // observers in place and never retries the rest.
        if (eventBusObserved) {
            return;
        }
        eventBusObserved = true;
        try {
            //一键反手
            LiveEventBus.get("action_back_hand", Integer.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer o) {
                    if (o == 1) {
                        // Selections in both adapters are cleared before each reload because the
                        // old index may point at a different row once the list is rebuilt.
                        if (chiCangAdapter != null) {
                            chiCangAdapter.setCheckPosition(-1);
                        }
                        if (mLeftAdapter != null) {
                            mLeftAdapter.setPosition(-1);
                        }
                        queryList("BACK_HAND");
                    }
                }
            });


            //一键平仓
            LiveEventBus.get("POSITION_EMPTY", ReceiveBean2.class).observe(this, new Observer<ReceiveBean2>() {
                @Override
                public void onChanged(ReceiveBean2 receiveBean) {
                    if (chiCangAdapter != null) {
                        chiCangAdapter.setCheckPosition(-1);
                    }
                    if (mLeftAdapter != null) {
                        mLeftAdapter.setPosition(-1);
                    }
                    // The type string lets onSuccess post deal_new_empty once the reload finishes.
                    queryList("POSITION_EMPTY");
                }
            });

            //成交推送
            LiveEventBus.get("dealrefresh", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (chiCangAdapter != null) {
                        chiCangAdapter.setCheckPosition(-1);
                    }
                    if (mLeftAdapter != null) {
                        mLeftAdapter.setPosition(-1);
                    }
                    // "dealrefresh" is not one of the types that onSuccess reports on, so this
                    // reload posts nothing afterwards.
                    queryList("dealrefresh");
                }
            });


            // Every accepted push is cached by idNo; the list is only patched when more than
            // UPDATE_INTERVAL has passed since the last pass, and pushes in between wait in
            // cacheMap for the next pass.
            LiveEventBus.get("POSITION_FUNDS_CHANGED", ReceiveBean2.class).observe(this, new Observer<ReceiveBean2>() {
                @Override
                public void onChanged(ReceiveBean2 receiveBean) {
                    if (isResumed() && !isRefreshClose) {
                        DealListBean bean = GsonUtils.getGson().fromJson(receiveBean.getData(), DealListBean.class);
                        cacheMap.put(bean.idNo, bean);
                        Log.e("TAG", "initEventBus: " + cacheMap.size());
                        Log.e("TAG", "发了什么数据：" + bean.getIdNo() + "-> 逐笔浮盈：" + bean.floatingProfits);
                        long currentTime = System.currentTimeMillis();
                        // 控制更新频率为1秒一次
                        if (currentTime - lastUpdateTime > UPDATE_INTERVAL) {
                            if (list != null && list.size() > 0) {

                                int positionVolume = 0;//持仓总手
                                int floatingProfits = 0;//浮亏总盈
                                double marketValue = 0d;//市值
                                int margin = 0;//保证金总值
                                int closeProfitLossValue = 0;//平仓盈亏总值

                                // The summary row (type "1") is skipped; every other row takes its
                                // cached bean's fields in place and then adds into the running
                                // totals.
                                for (int i = 0; i < list.size(); i++) {
                                    DealListBean dealListBean = list.get(i);
                                    if (!"1".equals(dealListBean.getType())) {
                                        updateIndex = i;
                                        DealListBean  newData = cacheMap.get(dealListBean.idNo);

                                        if (newData != null) {
                                            dealListBean.direction = newData.direction;
                                            dealListBean.positionVolume = newData.positionVolume;
                                            dealListBean.availableVolume = newData.availableVolume;
                                            dealListBean.averageOpeningPrice = newData.averageOpeningPrice;
                                            dealListBean.floatingProfits = newData.floatingProfits;
                                            dealListBean.profitSpread = newData.profitSpread;
                                            dealListBean.floatingProfitRatio = newData.floatingProfitRatio;
                                            dealListBean.marketValue = newData.marketValue;
                                            dealListBean.margin = newData.margin;
                                            dealListBean.markToMarketPnl = newData.markToMarketPnl;
                                            // Adapter updates are posted to the UI thread with the
                                            // cached bean as payload, naming one row instead of
                                            // refreshing the whole list.
                                            requireActivity().runOnUiThread(() -> {
                                                if (chiCangAdapter != null) {
                                                    chiCangAdapter.notifyItemChanged(updateIndex, newData);  // 通过payload传递新数据
                                                }
                                            });
                                        }
                                        // Totals follow addTotalData: volume, floating profit,
                                        // margin and markToMarketPnl are summed as ints, while
                                        // market value is formatted with the instrument's
                                        // priceTick ("0" when the instrument is not in the local
                                        // table) and parsed as a double.
                                        positionVolume += dealListBean.getPositionVolume();
                                        //合约信息
                                        InstrumentBean instrument = InstrumentDao.queryOneOfNull(dealListBean.instrumentId);
                                        String priceTick = "0";
                                        if (null != instrument) {
                                            priceTick = instrument.getPriceTick();//最小变动价
                                        }
                                        int floatingProfitTemp = InstrumentUtilsKt.convertStringToInt(dealListBean.floatingProfits);//浮动盈亏
                                        floatingProfits += floatingProfitTemp;
                                        if (!StringUtils.isEmpty(dealListBean.marketValue)) {
                                            marketValue += Double.valueOf(InstrumentUtilsKt.formatString(priceTick, dealListBean.marketValue));//市值
                                        }
                                        int marketValueTemp = InstrumentUtilsKt.convertStringToInt(dealListBean.margin);//保证金
                                        margin += marketValueTemp;
                                        //平仓盈亏
                                        int closeProfitLossTemp = InstrumentUtilsKt.convertStringToInt(dealListBean.markToMarketPnl);
                                        closeProfitLossValue += closeProfitLossTemp;

                                    }
                                }
                                // addTotalData only appends a summary when there is more than one
                                // row, so the last element is updated in place; e.g. rows with 3
                                // and 2 lots give a summary volume of 5.
                                if (list.size() > 1) {
                                    DealListBean bean2 = list.get(list.size() - 1);
                                    bean2.setPositionVolume(positionVolume);
                                    bean2.setFloatingProfits(String.valueOf(floatingProfits));
                                    bean2.setMarketValue(String.valueOf(marketValue));
                                    bean2.setMargin(String.valueOf(margin));
                                    bean2.setMarkToMarketPnl(String.valueOf(closeProfitLossValue));
                                    requireActivity().runOnUiThread(() -> {
                                        if (chiCangAdapter != null) {
                                            chiCangAdapter.notifyItemChanged(list.size() - 1,bean2);  // 通过payload传递新数据
                                        }
                                    });
                                }
                            }
                            // Reset even when the list is empty, so the next pass also waits a
                            // full interval.
                            lastUpdateTime = currentTime; // 更新最后更新时间
                        }
                    }
                }
            });

            LiveEventBus.get("POSITION_NEW", ReceiveBean2.class).observe(this, new Observer<ReceiveBean2>() {
                @Override
                public void onChanged(ReceiveBean2 receiveBean) {
                    if (chiCangAdapter != null) {
                        chiCangAdapter.setCheckPosition(-1);
                    }
                    if (mLeftAdapter != null) {
                        mLeftAdapter.setPosition(-1);
                    }
                    queryList("POSITION_NEW");
                }
            });

            // Empties both columns on the UI thread; selection indexes are left as they were.
            LiveEventBus.get("AUTH_FAILED", String.class).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    requireActivity().runOnUiThread(() -> {
                        list.clear();
                        chiCangAdapter.setList(null);
                        mLeftListData.clear();
                        mLeftAdapter.notifyDataSetChanged();
                    });

                }
            });
            // Only "1" reloads the list; other values just reset positionToRefresh to -1 without
            // touching the adapters' selection.
            LiveEventBus.get("action_network_fluctuation_anomaly", String.class).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    positionToRefresh = -1;
                    if ("1".equals(s)) {
                        queryList("");
                    } else if ("2".equals(s)) {

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void recyclerView() {
        lvDataRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off, so this list does not coordinate its scrolling with a
        // nested-scrolling parent.
        lvDataRecycler.setNestedScrollingEnabled(false);
        chiCangAdapter = new ChiCangAdapter2();
        lvDataRecycler.setAdapter(chiCangAdapter);

        // Clicks on the summary row do nothing; clicking the selected row deselects it without
        // posting, and a new row is marked in both adapters and posted after 300 ms.
        chiCangAdapter.setOnItemClickListener((adapter, view, position) -> {
            DealListBean item = chiCangAdapter.getItem(position);
            if ("1".equals(item.getType())) {
                //合计
            } else {
                if (positionToRefresh == position) {
                    positionToRefresh = -1;
                } else {
                    positionToRefresh = position;
                    mHandler.sendEmptyMessageDelayed(3, 300);//选中持仓
                }
                chiCangAdapter.setCheckPosition(positionToRefresh);
                mLeftAdapter.setPosition(positionToRefresh);
            }

        });

        // Only these three child views are routed to the listener below: tab1 opens the instrument
        // page, tab2 the stop-profit/stop-loss screen, tab3 the one-click reverse dialog.
        chiCangAdapter.addChildClickViewIds(R.id.tab1, R.id.tab2, R.id.tab3);
        chiCangAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DealListBean dealListBean = chiCangAdapter.getItem(position);
            if (view.getId() == R.id.tab1) {
                // 单 合约详情
                InstrumentBean instrument = InstrumentDao.queryOneOfNull(dealListBean.getInstrumentId());//根据合约id查询
                // No local instrument record means the contract is treated as already delivered
                // and a toast is shown; with a record but no quote row, nothing opens.
                if (null == instrument) {
                    Toast.show("【合约代码】已经交割");
                    return;
                }
                InstrumentValueBean instrumentValueBean = InstrumentValueDao.queryDataForInstrumentId(dealListBean.getInstrumentId());
                if (null != instrumentValueBean) {
                    SingleContractActivity.start(requireActivity(), instrumentValueBean);//跳转单个合约页面
                }
            } else if (view.getId() == R.id.tab2) {
                // 止盈止损
                StopProfitLossActivity.start(requireActivity(), dealListBean);

            } else if (view.getId() == R.id.tab3) {
                //一键反手
                new DealFanShouDialog(requireActivity(), dealListBean, 1).show();
            }
        });
    }

    /**
     * 左侧的名称列表的adapter
     */
    private void initLeftNameAdapter() {
        // Uses the same toggle on positionToRefresh as the right list and updates both adapters so
        // the highlighted row matches.
        mLeftAdapter = new LeftAdapter();
        mLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(position -> {
            if (positionToRefresh == position) {
                positionToRefresh = -1;
            } else {
                positionToRefresh = position;
                mHandler.sendEmptyMessageDelayed(3, 300);
            }
            chiCangAdapter.setCheckPosition(positionToRefresh);
            mLeftAdapter.setPosition(positionToRefresh);
        });

    }


    /**
     * 持仓列表查询
     */
    private void queryList(String type) {
        // With no logged-in user nothing is requested and the current list is left as it is.
        if (null == UserInfoUtils.getUserInfo()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Only page 1 with 40 rows is requested; no further pages are loaded here.
        params.put("pageNum", 1);
        params.put("pageSize", 40);
        HttpRequest.getInstance().positionsList(params, new SimpleHttpCallBack<List<DealListBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(List<DealListBean> baseBean) {
                // All derived state is rebuilt from scratch; isRefreshClose is held true until
                // both adapters have the new data.
                cacheMap.clear();
                mLeftListData.clear();
                isRefreshClose = true;
                ChiCangFragment.this.list.clear();
                listOld.clear();
                listOld2.clear();
                listOld.addAll(baseBean);
                //对集合进行排序 将同instrumentId为一组
                Set<String> seen = new HashSet<>();
                List<DealListBean> listTmp = new ArrayList<>();
                for (int i = 0; i < listOld.size(); i++) {
                    DealListBean dealListBean = listOld.get(i);
                    if (!seen.add(dealListBean.instrumentId)) {
                        listTmp.add(dealListBean);//将重复的元素添加集合中
                    } else {
                        listOld2.add(dealListBean);//第一次出现的元素添加集合中
                    }
                }

                for (int i = 0; i < listOld2.size(); i++) {
                    DealListBean bean = listOld2.get(i);
                    ChiCangFragment.this.list.add(bean);

                    for (DealListBean newBean : listTmp) {
                        if (bean.getInstrumentId().equals(newBean.getInstrumentId())) {
                            ChiCangFragment.this.list.add(newBean);
                        }
                    }
                }

                //左侧数据 处理
                for (DealListBean bean : list) {
                    if (StringUtils.isEmpty(bean.instrumentName)) {
                        mLeftListData.add(bean.instrumentId);
                    } else {
                        mLeftListData.add(bean.instrumentName);
                    }
                }
                // setData is skipped when the fragment is no longer attached.
                if (getActivity() != null) {
                    mLeftAdapter.setData(getActivity(), mLeftListData);
                }
                // Runs after the names are built so the summary row and its "合计" label are
                // appended together and the two lists stay aligned.
                addTotalData();

                if (null != mLeftAdapter) {
                    mLeftAdapter.notifyDataSetChanged();//更新左侧
                }
                if (null != chiCangAdapter) {
                    chiCangAdapter.setList(list);//更新右侧
                }
                isRefreshClose = false;


                // deal_new_empty is posted only for opening, closing and reversing, after both
                // adapters hold the new list.
                if ("POSITION_EMPTY".equals(type) || "POSITION_NEW".equals(type) || "BACK_HAND".equals(type)) {
                    LiveEventBus.get("deal_new_empty", String.class).post(type);//通知 开仓、平仓或反手后持仓已刷新
                }
            }

            @Override
            public void onError(ApiException e) {
                // When the server reports the login has expired ("登录状态过期"), the stored user is
                // cleared; other errors are ignored and the list stays as it was.
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }
        });
    }

    /**
     * 列表加合计栏
     */
    private void addTotalData() {
        // With two or more rows a fresh summary row is appended; with one row a trailing summary
        // found in the name list is removed from both lists; an empty list is left alone.
        if (null != list && list.size() > 0) {
            if (list.size() > 1) {
                // A trailing name containing "合计" marks an existing summary; after queryList
                // clears both lists this is normally false.
                boolean isTotal = mLeftListData != null && mLeftListData.size() > 0 && mLeftListData.get(mLeftListData.size() - 1).contains("合计");
                int positionVolume = 0;//持仓总手
                int floatingProfits = 0;//浮亏总盈
                double marketValue = 0d;//市值
                int margin = 0;//保证金总值
                int closeProfitLossValue = 0;//平仓盈亏总值
                // Rows of type "1" are skipped so an existing summary is never added into its own
                // totals.
                for (DealListBean bean : list) {
                    if (!"1".equals(bean.getType())) {
                        positionVolume += bean.getPositionVolume();
                        //合约信息
                        InstrumentBean instrument = InstrumentDao.queryOneOfNull(bean.instrumentId);
                        String priceTick = "0";
                        if (null != instrument) {
                            priceTick = instrument.getPriceTick();//最小变动价
                        }
                        int floatingProfitTemp = InstrumentUtilsKt.convertStringToInt(bean.floatingProfits);
                        floatingProfits += floatingProfitTemp;//浮动盈亏
                        if (!StringUtils.isEmpty(bean.marketValue)) {
                            marketValue += Double.valueOf(InstrumentUtilsKt.formatString(priceTick, bean.marketValue));//市值
                        }
                        int marketValueTemp = InstrumentUtilsKt.convertStringToInt(bean.margin);//保证金
                        margin += marketValueTemp;
                        //平仓盈亏
                        int closeProfitLossTemp = InstrumentUtilsKt.convertStringToInt(bean.markToMarketPnl);
                        closeProfitLossValue += closeProfitLossTemp;
                    }
                }
                // Any old summary is dropped before the new one is added, so the list ends with at
                // most one summary row.
                if (isTotal) {
                    list.remove(list.size() - 1);
                    mLeftListData.remove(mLeftListData.size() - 1);
                }
                // The count uses list.size() after the old summary is removed, so three positions
                // give the label "合计(3)".
                mLeftListData.add("合计(" + list.size() + ")");
                DealListBean bean = new DealListBean();
                bean.setType("1");
                bean.setPositionVolume(positionVolume);
                bean.setFloatingProfits(String.valueOf(floatingProfits));
                bean.setMarketValue(String.valueOf(marketValue));
                bean.setMargin(String.valueOf(margin));
                // Profit spread has no total, so the summary row shows it blank.
                bean.setProfitSpread("");
                bean.setMarkToMarketPnl(String.valueOf(closeProfitLossValue));
                list.add(bean);

            } else {
                if (mLeftListData != null && mLeftListData.size() > 0 && mLeftListData.get(mLeftListData.size() - 1).contains("合计")) {
                    mLeftListData.remove(mLeftListData.size() - 1);
                    list.remove(list.size() - 1);
                }
            }
        }
    }


    /**
     * Acts only when nobody is logged in: both columns are emptied and redrawn.
     */
    private void clearList() {
        if (null == UserInfoUtils.getUserInfo()) {
            list.clear();
            mLeftListData.clear();
            if (null != chiCangAdapter) {
                chiCangAdapter.setList(list);
            }
            if (null != mLeftAdapter) {
                mLeftAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * When the fragment becomes visible to the user, a logged-out state empties the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // fragment可见时 未登录则清空列表
            clearList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes cached while the fragment was paused are dropped; the push observer only caches
        // again once isResumed() is true.
        cacheMap.clear();
        clearList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending message 3 so a delayed selection post does not run after the
        // fragment is destroyed.
        if (null != mHandler) {// 防止内存泄漏
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
