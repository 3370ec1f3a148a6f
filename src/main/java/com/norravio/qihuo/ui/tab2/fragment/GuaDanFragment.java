/*
 * Shows the user's pending orders as a two-part table: a fixed left column of instrument names and
 * a horizontally scrollable grid of order details, with the header and body scroll views linked to
 * each other. queryData fetches the order list and keeps only PENDING rows. It fills the shared
 * row list and the name list in the same order, so a left-column index and a grid index name the
 * same order. Tapping a row toggles its highlight and looks up the user's position in that
 * instrument. Grid buttons open a cancel or change-price dialog; on success the dialog posts a tip
 * on the event bus and reloads. Bus events for refreshes, order status changes, new trades and
 * network recovery also reload the table, and becoming visible or resuming while logged out
 * empties it.
 */
package com.norravio.qihuo.ui.tab2.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.libbase.util.LoadingDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norravio.librequest.callback.SimpleHttpCallBack;
import com.norravio.librequest.exception.ApiException;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.InstrumentBean;
import com.norravio.qihuo.bean.InstrumentValueBean;
import com.norravio.qihuo.bean.ReceiveBean2;
import com.norravio.qihuo.bean.TipBean;
import com.norravio.qihuo.dao.InstrumentDao;
import com.norravio.qihuo.databinding.FragmentGuaDanBinding;
import com.norravio.qihuo.http.HttpRequest;
import com.norravio.qihuo.ui.tab2.abpter.GuaDanAdapter;
import com.norravio.qihuo.ui.tab2.abpter.LeftAdapter;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.ui.tab2.utilstwo.NoscrollListView;
import com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView;
import com.norravio.qihuo.utils.Toast;
import com.norravio.qihuo.utils.UserInfoUtils;
import com.norravio.qihuo.view.ChangePriceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

public class GuaDanFragment extends Fragment {

    private NoscrollListView mLeft;
    private RecyclerView lvDataRecycler;
    private SyncHorizontalScrollView mHeaderHorizontal;
    private SyncHorizontalScrollView mDataHorizontal;
    /**
     * Left-column labels, one per row of list and in the same order, so the two can be indexed
     * together.
     */
    private List<String> mLeftListData = new ArrayList<>();

    private LeftAdapter mLeftAdapter;
    /**
     * Pending orders shown in the grid; this same instance is handed to GuaDanAdapter, so it is
     * only changed in place and never reassigned.
     */
    private List<DealListBean> list = new ArrayList<>();
    private GuaDanAdapter gdAdapter;
    /**
     * Row index highlighted in both adapters, or -1 for none; it starts at -2, which matches no
     * row, so the first tap on any row selects it.
     */
    private int positionToRefresh = -2;  //需要刷新的position
    FragmentGuaDanBinding binding;
    /**
     * The bus observers live as long as the fragment, so a recreated view does not add them again.
     */
    private boolean eventBusObserved = false;

    /**
     * The framework re-creates fragments through this public no-argument constructor.
     */
    public GuaDanFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gua_dan, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView binds the views that initData then builds adapters on, and
        // queryData fills those adapters.
        initView(view);
        initData();
        initEventBus();
    }

    private void initView(View view) {
        mLeft = view.findViewById(R.id.lv_left);
        lvDataRecycler = view.findViewById(R.id.lv_data_recycler);
        mDataHorizontal = view.findViewById(R.id.data_horizontal);
        mHeaderHorizontal = view.findViewById(R.id.header_horizontal);

        // The two scroll views are linked both ways, each given the other as its partner.
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);
    }

    private void initData() {
        recyclerView();
        initLeftNameAdapterAndSetTitle();
        queryData();
    }

    private void initEventBus() {
        if (eventBusObserved) {
            return;
        }
        eventBusObserved = true;
        LiveEventBus
                .get("dealrefresh", Boolean.class)
                .observe(this, positions -> {
                    if (gdAdapter != null) {
                        // -1 clears the highlight in both columns before the rows are reloaded, so
                        // no old index stays highlighted over a different order.
                        gdAdapter.setPositions(-1);
                    }
                    if (mLeftAdapter != null) {
                        mLeftAdapter.setPosition(-1);
                    }
                    queryData();
                });

        LiveEventBus
                .get("ORDER_STATUS_CHANGED", ReceiveBean2.class)
                .observe(this, receiveBean1 -> {
                    queryData();
                });

        LiveEventBus
                .get("TRADE_NEW", ReceiveBean2.class)
                .observe(this, receiveBean1 -> {
                    queryData();
                });

        LiveEventBus
                .get("action_network_fluctuation_anomaly", String.class)
                .observe(this, state -> {
                    // Resetting the toggle to -1 means the next tap selects a row even if it was
                    // the highlighted one; only state "1" reloads, and other states change nothing
                    // else.
                    positionToRefresh = -1;
                    if ("1".equals(state)) {
                        queryData();
                    } else if ("2".equals(state)) {

                    }
                });

    }

    private void sendData() {
        // True only when at least one pending order is in the list; a null or empty list posts
        // false.
        boolean isData = !(list == null || list.size() <= 0);
        LiveEventBus
                .get("HAVE_GUADAN_DATA", Boolean.class)
                .post(isData);
    }

    private void queryData() {
        // Without a logged-in user no request is made and the table keeps what it shows.
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // First page of up to 100 orders, not limited to the current trading day; orders past the
        // first 100 are not shown.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        map.put("currentTradingDayOnly", 0);
        HttpRequest.getInstance().orderList(map, new SimpleHttpCallBack<DealListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                // The session-expired message clears the stored user, so later queries and actions
                // in this fragment return early.
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onSuccess(DealListBean dealListBean) {
                if (dealListBean != null) {
                    List<DealListBean> dealListBeans = dealListBean.result;
                    // A null result leaves the previous rows on screen; an empty one clears them
                    // and the tab dot.
                    if (dealListBeans != null) {
                        // Both lists are rebuilt in one pass, so index i of the names always
                        // labels row i of the grid; the click handlers rely on this when they call
                        // list.get(position).
                        mLeftListData.clear();
                        list.clear();
                        for (DealListBean dl : dealListBeans) {
                            if ("PENDING".equals(dl.status)) {
                                // When an order has an empty instrument name, its instrument id is
                                // shown in the left column instead.
                                if (StringUtils.isEmpty(dl.instrumentName)) {
                                    mLeftListData.add(dl.instrumentId);
                                } else {
                                    mLeftListData.add(dl.instrumentName);
                                }
                                list.add(dl);
                            }
                        }
                        // If the fragment is detached the left column is not refreshed, but the
                        // grid still is.
                        if (getActivity() != null) {
                            mLeftAdapter.setData(getActivity(), mLeftListData);
                        }
                        gdAdapter.notifyDataSetChanged();
                        // Tells other screens whether any pending order remains after this reload.
                        sendData();
                    }
                }
            }
        });
    }

    private void recyclerView() {
        lvDataRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvDataRecycler.setNestedScrollingEnabled(false);
        // The adapter receives the field list itself, which is why queryData edits that list and
        // then calls notifyDataSetChanged.
        gdAdapter = new GuaDanAdapter(getActivity(), list);
        lvDataRecycler.setAdapter(gdAdapter);
        gdAdapter.setOnClickListening(new GuaDanAdapter.OnClickListening() {
            @Override
            public void onBottomClick(int position) {
                // Toggle, worked through: with nothing selected, tapping row 2 sets 2, highlights
                // it and looks up the position for row 2's instrument; tapping row 2 again sets
                // -1, clears the highlight and makes no lookup.
                if (positionToRefresh == position) {
                    positionToRefresh = -1;
                } else {
                    positionToRefresh = position;
                }
                gdAdapter.setPositions(positionToRefresh);
                // The left column gets the same index so both halves of the row show the same
                // highlight.
                mLeftAdapter.setPosition(positionToRefresh);
                if (positionToRefresh != -1) {
                    queryCCList(list.get(position).instrumentId);
                }
            }

            @Override
            public void onItemClick(int position) {
                // A tap on the row body asks whether to cancel that order.
                cancelOrderDialog(position);
            }

            @Override
            public void onChangeOrderItemClick(int position) {
                changePriceDialog(position);
            }
        });

        mHeaderHorizontal.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                Log.e("TAG", "滚动参数1: " + i);
                Log.e("TAG", "滚动参数2: " + i1);
                Log.e("TAG", "滚动参数3: " + i2);
                Log.e("TAG", "滚动参数4: " + i3);
                // i is the new horizontal scroll offset (scrollX) and is passed to the adapter;
                // the other three values are only logged.
                gdAdapter.setOffX(i);

            }
        });

        mDataHorizontal.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                Log.e("TAG", "滚动参数1: " + i);
                Log.e("TAG", "滚动参数2: " + i1);
                Log.e("TAG", "滚动参数3: " + i2);
                Log.e("TAG", "滚动参数4: " + i3);
                // Same handling for the body scroll view, so the adapter's offset follows
                // whichever of the two moves.
                gdAdapter.setOffX(i);

            }
        });
    }

    //改单弹框
    @SuppressLint("CutPasteId")
    private void changePriceDialog(int position) {
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        // The order is read from the field list before the local list declared below hides that
        // name; the local list only carries this one instrument id for the request.
        DealListBean bean = list.get(position);
        HashMap<String, Object> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(bean.instrumentId);
        map.put("instrumentIds", list);
        HttpRequest.getInstance().queryInstrumentList(map, new SimpleHttpCallBack<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            // On failure no dialog is opened and nothing is shown.
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(Object o) {
                // The response is turned into a fastjson JSONObject keyed by instrument id; the
                // entry for this order's instrument becomes an InstrumentValueBean, whose last
                // price seeds the edit view.
                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(o));
                InstrumentValueBean valueBean = JSON.parseObject(jsonObject.getString(bean.instrumentId), InstrumentValueBean.class);
                AnyLayer.dialog(requireActivity())
                        .backgroundDimDefault()
                        .contentView(R.layout.dialog_fullscreen)
                        .onDismissListener(new Layer.OnDismissListener() {
                            @Override
                            public void onDismissing(Layer layer) {
                                // Closing the dialog hides the soft keyboard so it does not stay
                                // up after the dialog is gone.
                                KeyboardUtils.hideSoftInput(requireActivity());
                            }

                            @Override
                            public void onDismissed(Layer layer) {

                            }
                        })
                        .bindData(layer -> {
                            FrameLayout flContainer = layer.getView(R.id.fl_container);
                            ChangePriceView changePriceView = new ChangePriceView(requireActivity());
                            changePriceView.setData(bean, valueBean.getLastPrice(), layer);
                            flContainer.addView(changePriceView);
                            // The layer is passed on so changeOrder can close the dialog only once
                            // the server accepts the change.
                            changePriceView.setOnChangeCallBackListener((instrumentName, num, price) ->
                                    changeOrder(layer, instrumentName, bean, num, price));
                        })
                        .show();
            }
        });


    }

    //改单
    private void changeOrder(Layer layer, String instrumentName, DealListBean bean, String num, String price) {
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The new price and quantity are sent as the strings the edit view supplied, with the
        // order id.
        map.put("orderId", bean.id);
        map.put("price", price);
        map.put("quantity", num);
        HttpRequest.getInstance().changeOrder(map, new SimpleHttpCallBack<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                // On failure the server message is shown and the dialog stays open for another
                // try.
                Toast.show(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                Toast.show("改单成功");
                layer.dismiss();
                // Worked example: an OPEN, LONG order for instrument X changed to 2 at 3500 gives
                // the tip 委托成功(X，买开2手，3500); any other action gives 平 and any other direction
                // gives 卖.
                String type = "OPEN".equals(bean.getTradeAction()) ? "开" : "平";
                String direction = "LONG".equals(bean.getDirection()) ? "买" : "卖";

                TipBean tipBean = new TipBean();
                tipBean.setStatus(true);
                tipBean.setMessage("委托成功(" + instrumentName + "，" +
                        direction + type + num + "手，" + price + ")");
                LiveEventBus
                        .get("action_change_order", TipBean.class)
                        .post(tipBean);
                // Reload so the grid shows the changed order.
                queryData();
            }
        });
    }

    //撤单
    private void cancelOrderDialog(int position) {
        DealListBean order = list.get(position);
        // The dialog can only be closed through its buttons, because outside taps and Back are
        // both disabled.
        AnyLayer.dialog()
                .backgroundDimDefault()
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentView(R.layout.dialog_gua_dan_cancel_order)
                .bindData(layer -> {
                    TextView tvContent = layer.getView(R.id.tv_content);
                    tvContent.setText(String.format("是否确定要撤合约【%s】的【%s】号单？", order.instrumentId, order.orderNo));
                })
                .onClickToDismiss(new int[]{R.id.tv_cancel})
                .onClick((layer, v) -> orderCancel(order, layer), R.id.tv_confirm)
                .show();
    }

    public void orderCancel(DealListBean bean, Layer layer) {
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        // A loading dialog covers the request and is dismissed in onCompleted.
        DialogLayer dialog = LoadingDialog.INSTANCE.loadingDialog(getActivity());
        dialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", bean.id);
        HttpRequest.getInstance().orderCancel(map, new SimpleHttpCallBack<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                dialog.dismiss();
            }

            @Override
            public void onError(ApiException e) {
                Toast.show(e.getMessage());
                // On session expiry the stored user is cleared and the confirm dialog stays open;
                // on any other error the dialog closes and the table reloads to show the order's
                // current state.
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                } else {
                    layer.dismiss();
                    queryData();
                }
            }

            @Override
            public void onSuccess(Object o) {
                Toast.show("撤单成功");
                layer.dismiss();
                TipBean tipBean = new TipBean();
                tipBean.setStatus(true);
                // The tip names the instrument, which may be empty for an order whose name is
                // empty.
                tipBean.setMessage("撤单成功(" + bean.instrumentName + ")");
                LiveEventBus
                        .get("action_cancel_order", TipBean.class)
                        .post(tipBean);
                // Reload so the cancelled order leaves the pending list.
                queryData();
            }
        });
    }

    private void initLeftNameAdapterAndSetTitle() {
        mLeftAdapter = new LeftAdapter();
        mLeft.setAdapter(mLeftAdapter);
        // Same toggle as a grid-row tap, so tapping a name or its row selects and deselects the
        // same order.
        mLeftAdapter.setOnItemClickListener(positionT -> {
            if (positionToRefresh == positionT) {
                positionToRefresh = -1;
            } else {
                positionToRefresh = positionT;
            }
            gdAdapter.setPositions(positionToRefresh);
            mLeftAdapter.setPosition(positionToRefresh);
            if (positionToRefresh != -1) {
                queryCCList(list.get(positionT).instrumentId);
            }
        });
    }

    /**
     * Looks through the user's positions (first 100) for ones in this instrument; each match is
     * posted for selection, otherwise the locally stored instrument is posted for search.
     */
    private void queryCCList(String iid) {

        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        // Only the first 100 positions are searched for the instrument.
        map.put("pageSize", 100);
        HttpRequest.getInstance().positionsList(map, new SimpleHttpCallBack<List<DealListBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onSuccess(List<DealListBean> dealListBeans) {
                boolean isHavePosition = false;
                if (dealListBeans != null && dealListBeans.size() > 0) {
                    for (int i = 0; i < dealListBeans.size(); i++) {
                        DealListBean bean = dealListBeans.get(i);
                        if (iid.equals(bean.instrumentId)) {
                            isHavePosition = true;
                            LiveEventBus
                                    .get("action_click_select_instrument", DealListBean.class)
                                    .post(bean);
                        }
                    }
                }

                if (!isHavePosition) {
                    InstrumentBean bean = InstrumentDao.queryOneOfNull(iid);
                    // An instrument that is not stored locally is not posted.
                    if (bean != null) {
                        bean.setTypes(1);
                        LiveEventBus
                                .get("action_search_instrument", InstrumentBean.class)
                                .post(bean);
                    }
                }
            }
        });
    }

    /**
     * Acts only when logged out: both lists are emptied in place and each adapter that exists is
     * notified; with a user present it does nothing.
     */
    private void clearList() {
        if (UserInfoUtils.getUserInfo() == null) {
            list.clear();
            mLeftListData.clear();
            if (gdAdapter != null) {
                gdAdapter.notifyDataSetChanged();
            }
            if (mLeftAdapter != null) {
                mLeftAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before onViewCreated has built the adapters, which is why clearList
        // checks them for null.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            clearList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume also empties the table if the user has logged out meanwhile.
        clearList();
    }
}
