/*
 * Hosts the create and edit screen for a cloud condition order as two tabs, price trigger and time
 * trigger, each a PriceTimeTriggerFragment told its mode through the "types" argument. When an
 * order arrives in the "bean" extra, the screen switches to edit mode: it changes the title, hides
 * the entry to the management list, and opens the tab matching the order's conditionType. Each
 * time it resumes, it fetches up to 500 orders and shows a badge if any is running. It finishes
 * itself when "action_cloud_order_edit" is posted.
 */
package com.norravio.qihuo.ui.tab2.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.example.libbase.adapter.PagerAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norravio.librequest.callback.SimpleHttpCallBack;
import com.norravio.librequest.exception.ApiException;
import com.norravio.qihuo.R;
import com.norravio.qihuo.databinding.ActivityNewCloudConditionBinding;
import com.norravio.qihuo.http.HttpRequest;
import com.norravio.qihuo.ui.tab2.bean.ConditionOrderBean;
import com.norravio.qihuo.ui.tab2.utilstwo.DensityUtil;
import com.norravio.qihuo.utils.Toast;
import com.norravio.qihuo.utils.UserInfoUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;

public class NewCloudConditionActivity extends AppCompatActivity {

    ActivityNewCloudConditionBinding binding;

    /**
     * Tab titles in the same order as the fragments list: index 0 is the price trigger and index 1
     * the time trigger.
     */
    String[] titles = new String[]{"价格触发", "时间触发"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_cloud_condition);
        DensityUtil.statusBarHideBlackE(this);
        // initFragment has to run before initData because the pager adapter is built from the
        // fragments list.
        initFragment();
        initData();
        initListener();
        // The bean is read after initData has set the adapter, so setCurrentItem(1) can move to
        // the time-trigger tab.
        ConditionOrderBean bean = (ConditionOrderBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            binding.tvTitle.setText("编辑云条件单");
            binding.llRight.setVisibility(View.GONE);
            // Only "TIME" moves off the default tab; any other conditionType stays on the
            // price-trigger tab set by initData.
            if (bean.conditionType.equals("TIME")) {
                binding.viewPager.setCurrentItem(1);
            }
        }
        // Closes this screen when the management list posts the edit event, so only the editing
        // screen it starts afterwards stays open.
        LiveEventBus.get("action_cloud_order_edit", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finish();
            }
        });
    }

    private void initFragment() {
        PriceTimeTriggerFragment fragment1 = new PriceTimeTriggerFragment();
        Bundle bundle1 = new Bundle();
        // "types" 1 marks the price-trigger fragment and 2 the time-trigger one. The values match
        // their tab positions plus one.
        bundle1.putInt("types", 1);
        fragment1.setArguments(bundle1);
        PriceTimeTriggerFragment fragment2 = new PriceTimeTriggerFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("types", 2);
        fragment2.setArguments(bundle2);

        fragments.add(fragment1);
        fragments.add(fragment2);
    }

    public void initData() {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the fragment count keeps both tabs alive, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.stlTab.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);
    }

    private void initListener() {
        // Opens the management list. In edit mode this entry is hidden.
        binding.llRight.setOnClickListener(view -> startActivity(new Intent(NewCloudConditionActivity.this, CloudManageActivity.class)));
    }

    /**
     * Takes a View so it can serve as a click handler; it only closes the screen.
     */
    public void finishActivity(View view) {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge updates after the user returns from the management
        // list.
        queryManageList();
    }

    private void queryManageList() {
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        // One request for page 1 with size 500 replaces paging, since only the presence of a
        // running order matters here.
        map.put("pageSize", 500);
        HttpRequest.getInstance().conditionOrderList(map, new SimpleHttpCallBack<ConditionOrderBean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(@NonNull ConditionOrderBean bean) {
                boolean isRunning = false;
                // A null response, null result or empty page leaves isRunning false, which hides
                // the badge.
                if (bean != null && bean.result != null && bean.result.size() > 0) {
                    for (ConditionOrderBean orderBean : bean.result) {
                        if ("RUNNING".equals(orderBean.getStatus())) {
                            isRunning = true;
                        }
                    }
                }
                // Visible if at least one order's status is "RUNNING". For example, statuses
                // [PAUSED, RUNNING] show it and an empty list hides it.
                binding.sivReadMsg.setVisibility(!isRunning ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(@NotNull ApiException e) {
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
