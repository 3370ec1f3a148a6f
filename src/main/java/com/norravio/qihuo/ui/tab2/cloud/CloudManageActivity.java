/*
 * Shows the user's cloud condition orders in a paged, pull-to-refresh list. It loads 20 per page
 * from conditionOrderList, lets each row be paused or resumed, deleted, or opened for editing.
 * pageNum and the one-shot loadingMore flag are shared between the refresh and load-more listeners
 * and queryList. beans holds the order that the next toggle or delete request acts on. Toggling or
 * deleting an order resets to page 1 and reloads. A "CONDITION_ORDER" event also triggers a
 * reload. Requests are skipped when no user info is stored, and a login-expired error clears the
 * stored user.
 */
package com.norravio.qihuo.ui.tab2.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.libbase.util.LoadingDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norravio.librequest.callback.SimpleHttpCallBack;
import com.norravio.librequest.exception.ApiException;
import com.norravio.qihuo.R;
import com.norravio.qihuo.bean.ReceiveBean2;
import com.norravio.qihuo.databinding.ActivityCloudManageBinding;
import com.norravio.qihuo.http.HttpRequest;
import com.norravio.qihuo.ui.tab2.abpter.TriggerManageAdapter;
import com.norravio.qihuo.ui.tab2.bean.ConditionOrderBean;
import com.norravio.qihuo.ui.tab2.dialog.ReminderDialog;
import com.norravio.qihuo.ui.tab2.utilstwo.DensityUtil;
import com.norravio.qihuo.utils.Toast;
import com.norravio.qihuo.utils.UserInfoUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import per.goweii.anylayer.dialog.DialogLayer;

public class CloudManageActivity extends AppCompatActivity {

    ActivityCloudManageBinding binding;
    /**
     * The same list instance is handed to the adapter, so queryList updates the rows by changing
     * this list and calling notifyDataSetChanged; replacing the reference would detach it from the
     * adapter.
     */
    List<ConditionOrderBean> list = new ArrayList<>();
    private TriggerManageAdapter triggerAdapter;
    /**
     * The page the next queryList call asks for. Refresh and any successful toggle or delete set
     * it to 1, load-more advances it, and a failed load-more rolls it back.
     */
    private int pageNum = 1;
    /**
     * Set only by the load-more listener and cleared at the start of queryList, so it marks just
     * the single request that follows.
     */
    private boolean loadingMore;
    /**
     * The order the pending start/stop or delete request targets; assigned right before
     * initStartStopOrder or deleteOrder runs.
     */
    private ConditionOrderBean beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cloud_manage);
        DensityUtil.statusBarHideBlackE(this);
        // initData must run before initListener because it creates triggerAdapter, which
        // initListener registers row callbacks on.
        initView();
        initData();
        initListener();
    }

    private void initView() {

        binding.header.tvTitle.setText("云条件单管理");
    }

    private void initData() {
        // Reloads on every "CONDITION_ORDER" event while this screen is alive. It uses whatever
        // page is current and does not reset pageNum first.
        LiveEventBus.get("CONDITION_ORDER", ReceiveBean2.class).observe(this, new Observer<ReceiveBean2>() {
            @Override
            public void onChanged(ReceiveBean2 openBean) {
                queryList();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setEmptyView(binding.emptyView);
        triggerAdapter = new TriggerManageAdapter(this, list);
        binding.recyclerView.setAdapter(triggerAdapter);

        binding.refreshLayout.setRefreshHeader(binding.classicsHeader);
        binding.refreshLayout.setRefreshFooter(binding.classicsFooter);
        // First load: pageNum is still 1, so the list is filled from the first page.
        queryList();
    }

    private void initListener() {
        binding.header.flBack.setOnClickListener(view -> finish());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Closes the header after 400 ms whether or not the request has finished.
            refreshLayout.finishRefresh(400);
            pageNum = 1;
            queryList();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(400);
            // The page is advanced before the query runs. A failed load rolls it back.
            ++pageNum;
            loadingMore = true;
            queryList();
        });

        triggerAdapter.setOnClickListening(new TriggerManageAdapter.OnClickListening() {
            @Override
            public void onFinish(ConditionOrderBean bean) {
                // Posting "action_cloud_order_edit" makes an already open
                // NewCloudConditionActivity that observes it close itself. A fresh editing screen
                // is then started with the chosen order in the "bean" extra.
                CloudManageActivity.this.finish();
                LiveEventBus.get("action_cloud_order_edit", Boolean.class).post(true);
                Intent intent = new Intent(CloudManageActivity.this, NewCloudConditionActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }

            @Override
            public void onClick(ConditionOrderBean bean) {
                // Stores the row before the request because initStartStopOrder reads its id and
                // status from this field.
                beans = bean;
                initStartStopOrder();
            }

            @Override
            public void onDeleteClick(ConditionOrderBean bean) {
                // Falls back to instrumentId when instrumentName is null or empty, so the delete
                // prompt always names the instrument.
                String orderName = TextUtils.isEmpty(bean.instrumentName) ? bean.instrumentId : bean.instrumentName;
                ReminderDialog dialog = new ReminderDialog(CloudManageActivity.this, "确认要删除" + orderName + "的条件单吗?");
                dialog.show();
                // The delete is sent only after the user confirms in the reminder dialog.
                // Dismissing the dialog leaves the list unchanged.
                dialog.setOnClickListening(() -> {
                    beans = bean;
                    deleteOrder();
                });
            }
        });
    }

    private void queryList() {
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        // Captures the load-more flag and the page at send time so the error callback can tell
        // whether this request advanced the page.
        final boolean isLoadMore = loadingMore;
        loadingMore = false;
        final int requestedPage = pageNum;
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Page size 20. For example, after two successful load-mores the list holds up to 60 rows
        // covering pages 1 to 3.
        map.put("pageSize", 20);
        HttpRequest.getInstance().conditionOrderList(map, new SimpleHttpCallBack<ConditionOrderBean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(@NonNull ConditionOrderBean bean) {

                if (bean != null) {
                    // Page 1 replaces the rows and any later page is appended. This reads pageNum
                    // when the response arrives, not the page that was requested.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    List<ConditionOrderBean> lists = bean.result;
                    list.addAll(lists);
                    triggerAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(@NotNull ApiException e) {
                // Rolls back only a failed load-more, and only if no refresh or reload changed
                // pageNum meanwhile. Example: load-more moves 2 to 3 and fails, so pageNum returns
                // to 2. If a refresh had already set it to 1, 3 differs from 1 and nothing
                // changes.
                if (isLoadMore && pageNum == requestedPage) {
                    pageNum--;
                }
                // A login-expired message clears the stored user, after which every query, toggle
                // and delete here returns early.
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void initStartStopOrder() {

        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }

        DialogLayer dialog = LoadingDialog.INSTANCE.loadingDialog();
        dialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", beans.id);
        // A running order sends opt 0 and any other status sends 1, so the same row action pauses
        // or resumes the order depending on its current state.
        map.put("opt", beans.status.equals("RUNNING") ? 0 : 1);
        HttpRequest.getInstance().startStopOrder(map, new SimpleHttpCallBack<Object>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(@NonNull Object objectResEntity) {
                dialog.dismiss();
                // A status change goes back to page 1 so the reload replaces the whole list rather
                // than appending to it.
                pageNum = 1;
                queryList();
            }

            @Override
            public void onError(@NotNull ApiException e) {
                dialog.dismiss();
                Toast.show(e.getMessage());
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void deleteOrder() {
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        DialogLayer dialog = LoadingDialog.INSTANCE.loadingDialog();
        dialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", beans.id);
        HttpRequest.getInstance().deleteOrder(map, new SimpleHttpCallBack<Object>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(@NonNull Object objectResEntity) {
                dialog.dismiss();
                // After a delete the list reloads from page 1, which drops the deleted row and any
                // pages loaded beyond the first.
                pageNum = 1;
                queryList();
            }

            @Override
            public void onError(@NotNull ApiException e) {
                dialog.dismiss();
                Toast.show(e.getMessage());
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }


}
