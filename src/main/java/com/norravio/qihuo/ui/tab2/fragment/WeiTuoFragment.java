/*
 * Shows the user's orders for the current trading day as a read-only two-part table. A left column
 * lists instrument names, and a horizontally scrollable grid backed by WeiTuoAdapter shows the
 * details, with the header and body scroll views linked. queryData fetches the first 20 orders,
 * keeps them all whatever their status, and refills the name list and the shared row list in the
 * same order. Refresh requests, order status changes and network state "1" from the event bus
 * trigger a reload. Becoming visible or resuming with no logged-in user empties both columns.
 */
package com.norravio.qihuo.ui.tab2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norravio.librequest.callback.SimpleHttpCallBack;
import com.norravio.librequest.exception.ApiException;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.ReceiveBean2;
import com.norravio.qihuo.databinding.FragmentWeiTuoBinding;
import com.norravio.qihuo.http.HttpRequest;
import com.norravio.qihuo.ui.tab2.abpter.LeftAdapter;
import com.norravio.qihuo.ui.tab2.abpter.WeiTuoAdapter;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.ui.tab2.utilstwo.NoscrollListView;
import com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView;
import com.norravio.qihuo.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeiTuoFragment extends Fragment {

    private NoscrollListView mLeft;
    private RecyclerView lvDataRecycler;
    private SyncHorizontalScrollView mHeaderHorizontal;
    private SyncHorizontalScrollView mDataHorizontal;

    private LeftAdapter mLeftAdapter;
    private WeiTuoAdapter wtAdapter;
    /**
     * Same instance handed to WeiTuoAdapter, so it is updated in place and then the adapter is
     * notified.
     */
    private List<DealListBean> list = new ArrayList<>();
    private List<String> mLeftListData = new ArrayList<>();

    FragmentWeiTuoBinding binding;
    /**
     * The bus observers live as long as the fragment, so a recreated view does not add them again.
     */
    private boolean eventBusObserved = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wei_tuo, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must bind the views before initData builds the adapters on them and loads the
        // first page.
        initView(view);
        initData();
        initListener();
    }


    private void initView(View view) {
        mLeft = view.findViewById(R.id.lv_left);
        lvDataRecycler = view.findViewById(R.id.lv_data_recycler);
        mDataHorizontal = view.findViewById(R.id.data_horizontal);
        mHeaderHorizontal = view.findViewById(R.id.header_horizontal);

        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);

    }

    private void initData() {
        recyclerView();
        initLeftNameAdapterAndSetTitle();
        queryData();
    }

    private void initListener() {
        if (eventBusObserved) {
            return;
        }
        eventBusObserved = true;
        LiveEventBus
                .get("dealrefresh", Boolean.class)
                .observe(this, positions -> {
                    // A refresh event only reloads; this table keeps no selected row to reset.
                    queryData();
                });

        LiveEventBus
                .get("ORDER_STATUS_CHANGED", ReceiveBean2.class)
                .observe(this, receiveBean1 -> {
                    queryData();
                });

        LiveEventBus
                .get("action_network_fluctuation_anomaly", String.class)
                .observe(this, state -> {
                    // Only state "1" reloads; any other state is ignored.
                    if ("1".equals(state)) {
                        queryData();
                    } else if ("2".equals(state)) {

                    }
                });
    }


    private void queryData() {

        // Without a logged-in user no request is made and the table keeps its rows.
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        // First page of 20 orders, limited to the current trading day; later orders are not shown.
        map.put("pageSize", 20);
        map.put("currentTradingDayOnly", 1);
        HttpRequest.getInstance().orderList(map, new SimpleHttpCallBack<DealListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                // The session-expired message clears the stored user, so later reloads return
                // early.
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onSuccess(DealListBean dealListBean) {

                if (dealListBean != null) {
                    List<DealListBean> dealListBeans = dealListBean.result;

                    // Names are built from the same response and in the same order as the rows, so
                    // index i labels row i; an order with an empty name shows its instrument id.
                    mLeftListData.clear();
                    for (DealListBean dl : dealListBeans) {
                        if (StringUtils.isEmpty(dl.instrumentName)) {
                            mLeftListData.add(dl.instrumentId);
                        } else {
                            mLeftListData.add(dl.instrumentName);
                        }
                    }
                    list.clear();
                    list.addAll(dealListBeans);
                    // If the fragment is detached the left column is not refreshed, but the grid
                    // still is.
                    if (getActivity() != null) {
                        mLeftAdapter.setData(getActivity(), mLeftListData);
                    }
                    wtAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    private void recyclerView() {
        lvDataRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvDataRecycler.setNestedScrollingEnabled(false);
        wtAdapter = new WeiTuoAdapter(getActivity(), list);
        lvDataRecycler.setAdapter(wtAdapter);

    }

    private void initLeftNameAdapterAndSetTitle() {
        mLeftAdapter = new LeftAdapter();
        // The left column has no click handler here; it only labels the rows.
        mLeft.setAdapter(mLeftAdapter);
    }

    /**
     * Acts only when logged out: both lists are emptied and each adapter that exists is notified.
     */
    private void clearList() {
        if (UserInfoUtils.getUserInfo() == null) {
            list.clear();
            mLeftListData.clear();
            if (wtAdapter != null) {
                wtAdapter.notifyDataSetChanged();
            }
            if (mLeftAdapter != null) {
                mLeftAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before the view and adapters exist, which is why clearList checks
        // the adapters for null.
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
