/*
 * Base for activities that use view binding. onCreate builds the binding through the subclass
 * hook, sets its root as content, opens the default MMKV store and applies a white status bar with
 * dark text. It then calls initView, initData and initListener in that order. Helpers switch to a
 * transparent status bar and pad a given view below it. They also request permissions through
 * PermissionX, explaining the reason first and offering a settings dialog after permanent denial,
 * and show a long toast when anything stays denied.
 */
package com.example.libbase.java;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.example.libbase.R;
import com.example.libbase.listener.OnRequestPermissionListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.tencent.mmkv.MMKV;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    //定义视图绑定对象
    private VB binding;

    //定义混合存储的对象
    protected MMKV mmkv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is built and set as content first, and mmkv is opened next, so both are
        // ready when initView, initData and initListener run; subclasses reach their views through
        // getBinding inside those hooks.
        binding= onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());

        //初始化混合存储工具类
        mmkv = MMKV.defaultMMKV();

        //初始化状态栏
        initStatusBar();

        //初始化View
        initView();

        //初始化数据
        initData();

        //初始化监听器
        initListener();
    }

    /**
     * 子类实现创建ViewBinding的具体逻辑。
     *
     * @param inflater LayoutInflater对象，用于ViewBinding的创建。
     * @return 返回创建的ViewBinding对象。
     */
    protected abstract VB onCreateViewBinding(LayoutInflater inflater);

    /**
     * 获取ViewBinding对象。
     *
     * @return 返回ViewBinding对象。
     */
    public VB getBinding() {
        return binding;
    }

    /**
     * 初始化View。
     */
    public abstract void initView();

    /**
     * 初始化数据。
     */
    public abstract void initData();

    /**
     * 初始化监听器。
     */
    public abstract void initListener();

    /**
     * 初始化状态栏。
     * 默认白色背景，黑字。
     */
    private void initStatusBar() {
        // Runs once in onCreate before initView; statusBarOnly with fitWindow(true) lays content
        // out below the bar instead of under it.
        setStatusBar();
    }


    /**
     * 设置白色背景，黑字的状态栏。
     */
    private void setStatusBar() {
        //设置为白色背景，黑字的状态栏
        UltimateBarX.statusBarOnly(this)
                .fitWindow(true)  //界面内容位于状态栏下方
                .colorRes(R.color.white) // 状态栏背景颜色
                .light(true) // 状态栏字体是深色，false 为白色
                .lvlColorRes(R.color.white)  // 5.0 以下手机状态栏背景颜色
                .apply();
    }

    /**
     * 设置沉浸式状态栏模式，状态栏文字黑色。
     *
     * @param view 状态栏所在父View。
     */
    public void setImmerseStatusBar(View view) {
        setImmerseStatusBar(true, view);
    }

    /**
     * 设置沉浸式状态栏模式。
     *
     * @param red  true 为黑色文字状态栏，false 为白色文字状态栏。
     * @param view 状态栏所在父View。
     */
    public void setImmerseStatusBar(Boolean red, View view) {
        // The transparent bar lets content draw underneath it, so the top padding added to view
        // keeps that view's content from being covered.
        setImmerseStatusBar(red);
        //添加控件的首部，防止顶部被状态栏遮挡
        UltimateBarX.addStatusBarTopPadding(view);
    }

    /**
     * 设置沉浸式状态栏模式，不需要传递view。
     *
     * @param red true为黑色文字状态栏，false为白色文字状态栏。
     */
    public void setImmerseStatusBar(Boolean red) {
        // Pads no view, so content under the transparent bar can be drawn behind it unless the
        // caller adds padding; red goes to light, so true gives dark bar text.
        UltimateBarX.statusBar(this)
                .transparent()  // 状态栏背景为透明色
                .light(red) // 状态栏字体是否为深色
                .apply();  // 应用设置
    }

    /**
     * 申请权限。
     *
     * @param permissions 权限列表。
     * @param reason      用户拒绝申请时弹出的原因。
     */
    public void requestPermission(ArrayList<String> permissions, String reason) {
        // With no listener, a grant has no visible effect and only a denial shows the toast.
        requestPermission(permissions, reason, null);
    }

    /**
     * 申请权限。
     *
     * @param permissions          权限列表。
     * @param reason               用户拒绝申请时弹出的原因。
     * @param onRequestPermissionListener 申请权限结果回调。
     */
    public void requestPermission(ArrayList<String> permissions, String reason, OnRequestPermissionListener onRequestPermissionListener) {

        // explainReasonBeforeRequest shows the reason dialog with the caller's text before the
        // system prompt, and permissions denied permanently get the settings dialog. onSuccess
        // runs only when every permission is granted; a denial only shows the toast and never
        // reaches the listener.
        PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, reason, "同意", "拒绝");
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "同意", "拒绝");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        if (onRequestPermissionListener != null) {
                            onRequestPermissionListener.onSuccess();
                        }
                    } else {
                        Toast.makeText(this, "没有申请此权限，无法使用此功能！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 申请权限。
     *
     * @param permissions 权限。
     * @param reason      用户拒绝申请时弹出的原因。
     */
    public void requestPermission(String permissions, String reason) {

        // Same flow as the list version for one permission but without a callback, so a grant is
        // silent and a denial only shows the toast.
        PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, reason, "同意", "拒绝");
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "同意", "拒绝");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        Toast.makeText(this, "没有申请此权限，无法使用此功能！", Toast.LENGTH_LONG).show();
                    }
                });
    }

}
