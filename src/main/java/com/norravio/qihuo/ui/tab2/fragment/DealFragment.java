/*
 * Shows a list of trades as a fixed left column of instrument names beside a table that scrolls
 * sideways, with the table's header and body scroll views linked in both directions. Once the view
 * exists, views are wired, two adapters are built over the shared lists `list` and
 * `mLeftListData`, and the first page of trades is queried. Event-bus messages either reload the
 * page or patch matching rows in place. When more than one trade is loaded, a totals row is
 * appended to both lists so they stay the same length. With no logged-in user, both lists are
 * emptied whenever the fragment resumes or becomes visible.
 */
package com.norravio.qihuo.ui.tab2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.example.libbase.util.SubStringUtilsKt;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norravio.librequest.callback.SimpleHttpCallBack;
import com.norravio.librequest.exception.ApiException;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.ReceiveBean2;
import com.norravio.qihuo.databinding.FragmentDealBinding;
import com.norravio.qihuo.http.HttpRequest;
import com.norravio.qihuo.ui.tab2.abpter.DealAdapter;
import com.norravio.qihuo.ui.tab2.abpter.LeftAdapter;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.ui.tab2.utilstwo.GsonUtils;
import com.norravio.qihuo.ui.tab2.utilstwo.NoscrollListView;
import com.norravio.qihuo.ui.tab2.utilstwo.SyncHorizontalScrollView;
import com.norravio.qihuo.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 成交
 */
public class DealFragment extends Fragment {

    //header水平滚动view
    private SyncHorizontalScrollView mHeaderHorizontal;
    //bodyContent水平滚动view
    private SyncHorizontalScrollView mDataHorizontal;
    //左边合约名称列表
    private NoscrollListView mLeft;
    //底部竖直滚动的recyclerView
    private RecyclerView lvDataRecycler;
    //左边合约名称adapter
    private LeftAdapter mLeftAdapter;
    /**
     * Built over `list`, which is only changed in place and never reassigned, so calling notify is
     * enough for the table to show new rows.
     */
    private DealAdapter dealAdapter;
    //成交数据列表
    private List<DealListBean> list = new ArrayList<>();
    //左边合约名称数据
    private List<String> mLeftListData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last argument is false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deal, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: `initData` needs the views found here, and it must create both adapters
        // before `queryData`'s success callback uses them.
        initView(view);
        initData();
        initListener();
    }

    private void initView(View view) {
        //current左侧
        mLeft = (NoscrollListView) view.findViewById(R.id.lv_left);
        //current底部
        lvDataRecycler = (RecyclerView) view.findViewById(R.id.lv_data_recycler);
        //current内容水平
        mDataHorizontal = (SyncHorizontalScrollView) view.findViewById(R.id.data_horizontal);
        //current头部水平
        mHeaderHorizontal = (SyncHorizontalScrollView) view.findViewById(R.id.header_horizontal);

        // Each scroll view gets the other as its partner, linking them in both directions so
        // header and body columns can move together.
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);
    }

    private void initData() {
        initListAdapter();
        initLeftNameAdapterAndSetTitle();
        queryData();
    }

    private void initListener(){
        // The observers use the fragment itself as lifecycle owner, not the view, hence this
        // guard.
        if (eventBusObserved) {
            return;
        }
        eventBusObserved = true;
        // The Boolean payload is ignored; any post on this key reloads the first page.
        LiveEventBus.get("dealrefresh", Boolean.class).observe(this, aBoolean -> {
            queryData();
        });

        LiveEventBus.get("TRADE_NEW", ReceiveBean2.class).observe(this, bean -> {
            // The pushed JSON is parsed, then copied onto every row whose `idNo` matches, so
            // duplicate ids are all updated. The totals row has no `idNo` of its own to match.
            DealListBean newDealListBean = GsonUtils.getGson().fromJson(bean.getData(),DealListBean.class);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    DealListBean dealListBean = list.get(i);
                    //判断是哪条成交数据更新了
                    if (newDealListBean.idNo.equals(dealListBean.idNo)) {
                        //id相同，更新对应成交数据某些字段的值
                        dealListBean.direction = newDealListBean.direction;
                        dealListBean.tradeActionDesc = newDealListBean.tradeActionDesc;
                        dealListBean.price = newDealListBean.price;
                        dealListBean.quantity = newDealListBean.quantity;
                        dealListBean.marketProfitLoss = newDealListBean.marketProfitLoss;
                        dealListBean.fee = newDealListBean.fee;
                        dealListBean.createTime = newDealListBean.createTime;

                        // The redraw is posted to the UI thread, once per matching row.
                        requireActivity().runOnUiThread(() -> {
                            if (dealAdapter!=null){
                                dealAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                }
            }
        });

        LiveEventBus.get("action_network_fluctuation_anomaly", String.class).observe(this, msg -> {
            //为"1"时重新查询数据
            if ("1".equals(msg)){
                queryData();
            }
        });
    }

    private void queryData(){
        //用户未登录，不要查询数据了
        if (UserInfoUtils.getUserInfo()==null){
            // When logged out, nothing is fetched and the lists keep their current contents.
            return;
        }

        HashMap<String, Object> paramMap = new HashMap<>();
        // Always page 1 with 20 rows, so the table shows at most 20 trades plus one totals row.
        paramMap.put("pageNum", 1);
        paramMap.put("pageSize", 20);
        paramMap.put("currentTradingDayOnly", 0);
        HttpRequest.getInstance().tradeList(paramMap, new SimpleHttpCallBack<DealListBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(DealListBean resultBean) {
                if (resultBean != null) {
                    List<DealListBean> dataBeanList = resultBean.result;
                    // Left labels are rebuilt in the same order as the rows, using `instrumentId`
                    // when `instrumentName` is empty, so left index i always names row i.
                    mLeftListData.clear();
                    for (DealListBean dataBean :
                            dataBeanList) {
                        if (!TextUtils.isEmpty(dataBean.instrumentName)) {
                            mLeftListData.add(dataBean.instrumentName);
                        } else {
                            mLeftListData.add(dataBean.instrumentId);
                        }
                    }
                    //给外部list赋值
                    list.clear();
                    // `clear` plus `addAll` also drops any totals row from the last load, so it is
                    // not counted twice.
                    list.addAll(dataBeanList);

                    // Without an activity, the left adapter gets no new data but is still notified
                    // below.
                    if (getActivity() != null) {
                        mLeftAdapter.setData(getActivity(), mLeftListData);
                    }
                    // Totals are appended before either adapter is notified, so one redraw shows
                    // them.
                    addTotalData();
                    mLeftAdapter.notifyDataSetChanged();
                    dealAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException ex) {
                // Only this exact message clears the stored user; the next resume or visibility
                // check then empties the lists.
                if ("登录状态过期".equals(ex.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }
        });
    }

    /**
     * 向集合添加合计的数据
     */
    private void addTotalData() {
        /*
         * 添加合计数据
         */
        if (list != null && list.size() > 0) {
            // Totals appear only for two or more rows; a single trade gets no totals row.
            if (list.size() > 1) {
                int sumQuantity = 0;
                double sumMarketProfitLoss = 0;
                double sumFee = 0;

                boolean isContain = false;
                if (mLeftListData != null && mLeftListData.size() > 0) {
                    // An existing totals row is found by its left label, the last one, containing
                    // "合计".
                    if (mLeftListData.get(mLeftListData.size() - 1).contains("合计")) {
                        isContain = true;
                    }
                }

                // Empty values are skipped. Non-numeric text makes `Integer.valueOf` or
                // `Double.valueOf` throw `NumberFormatException`. Example: quantities "2" and "3"
                // give `sumQuantity` 5.
                for (DealListBean bean :
                        list) {
                    if (!StringUtils.isEmpty(bean.getQuantity())) {
                        sumQuantity += Integer.valueOf(bean.getQuantity());
                    }
                    if (!StringUtils.isEmpty(bean.getMarketProfitLoss())) {
                        sumMarketProfitLoss += Double.valueOf(bean.getMarketProfitLoss());
                    }
                    if (!StringUtils.isEmpty(bean.getFee())) {
                        sumFee += Double.valueOf(bean.getFee());
                    }
                }

                if (isContain){
                    list.remove(list.size() - 1);
                    mLeftListData.remove(mLeftListData.size() - 1);
                }

                // The count is the number of trades once any old totals row is gone; two trades
                // give "合计(2)".
                mLeftListData.add("合计(" + list.size() + ")");
                DealListBean totalBean = new DealListBean();
                // The totals row is marked with type "1". Profit/loss uses `String.valueOf`, so
                // 12.5 becomes "12.5", while the fee goes through `convertString` with 2.
                totalBean.setType("1");
                totalBean.setQuantity(String.valueOf(sumQuantity));
                totalBean.setMarketProfitLoss(String.valueOf(sumMarketProfitLoss));
                totalBean.setFee(SubStringUtilsKt.convertString(sumFee, 2));

                list.add(totalBean);
            }else {
                // With one row left, any trailing totals label and its row are removed from both
                // lists together, keeping them the same length.
                if (mLeftListData != null && mLeftListData.size() > 0) {
                    if (mLeftListData.get(mLeftListData.size() - 1).contains("合计")) {
                        mLeftListData.remove(mLeftListData.size() - 1);

                        list.remove(list.size() - 1);
                    }
                }
            }
        }
    }

    private void initListAdapter() {
        lvDataRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is switched off for this list.
        lvDataRecycler.setNestedScrollingEnabled(false);
        // The adapter is given the shared `list`, which the query and bus handlers later change.
        dealAdapter = new DealAdapter(getActivity(), list);
        lvDataRecycler.setAdapter(dealAdapter);
    }

    /**
     * 侧边左侧listView的适配器
     * 合约名称
     */
    private void initLeftNameAdapterAndSetTitle() {
        mLeftAdapter = new LeftAdapter();
        mLeft.setAdapter(mLeftAdapter);
    }

    private void clearList(){
        // Only a logged-out state clears the lists; while logged in, this does nothing.
        if (UserInfoUtils.getUserInfo()==null){
            list.clear();
            mLeftListData.clear();
            if (dealAdapter!=null){
                // The null checks allow this to run before `initData` has created the adapters.
                dealAdapter.notifyDataSetChanged();
            }
            if (mLeftAdapter!=null){
                mLeftAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // fragment可见：true  不可见：false
        if (isVisibleToUser){
            clearList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so logging out elsewhere empties the table when the user comes
        // back.
        clearList();
    }

    /**
     * Set in `onCreateView`; its root is the view this fragment returns.
     */
    FragmentDealBinding binding;
    /**
     * The bus observers live as long as the fragment, so a recreated view does not add them again.
     */
    private boolean eventBusObserved = false;
}
