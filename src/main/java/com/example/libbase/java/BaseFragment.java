/*
 * Base for fragments that use view binding. onCreateView builds the binding through the subclass
 * hook and returns its root, onViewCreated then calls initView, initData and initListener in that
 * order, and onDestroyView drops the binding. Status bar helpers mirror those of the activity base
 * but act through the fragment.
 */
package com.example.libbase.java;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.example.libbase.R;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    //定义视图绑定对象
    private VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container lets the subclass's inflate call take layout params from it; the binding
        // must not attach its root, since the fragment adds the returned view itself.
        binding = onCreateViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //初始化视图
        initView();

        //初始化数据
        initData();

        //初始化监听器
        initListener();
    }

    /**
     * 子类实现创建ViewBinding的具体逻辑。
     *
     * @param inflater  LayoutInflater对象，用于ViewBinding的创建。
     * @param container ViewGroup对象，用于ViewBinding的创建。
     * @return 返回创建的ViewBinding对象。
     */
    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 获取ViewBinding对象。
     *
     * @return 返回ViewBinding对象。
     */
    public VB getBinding() {
        // Non-null only between onCreateView and onDestroyView; before the first view is created
        // or after it is destroyed this returns null.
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
     * 设置状态栏填充模式。
     *
     * @param isFit 设置是否填充状态栏，true 表示填充状态栏，false 表示不填充。
     */
    public void setStatusBar(boolean isFit) {
        //设置为白色背景，黑字的状态栏
        UltimateBarX.statusBarOnly(this)
                .fitWindow(isFit)  //设置布局是否移动到状态栏底部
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
     * @param isDrak true为黑色文字状态栏，false为白色文字状态栏。
     * @param view   状态栏所在父View。
     */
    public void setImmerseStatusBar(Boolean isDrak, View view) {
        setStatusBarFit(isDrak);
        //添加控件的首部，防止顶部被状态栏遮挡
        UltimateBarX.addStatusBarTopPadding(view);
    }

    /**
     * 设置状态栏沉浸模式。
     *
     * @param isDrak 是否为黑色文字状态栏，true 为黑色文字状态栏，false 为白色文字状态栏。
     */
    public void setStatusBarFit(Boolean isDrak) {
        // Unlike the activity version this requests no transparent background; it only stops
        // fitting content below the bar and sets text darkness from isDrak.
        UltimateBarX.statusBar(this)
                .fitWindow(false) // 不移动到状态栏底部
                .light(isDrak) // 是否为深色文字状态栏
                .apply();  // 应用设置
    }

    /**
     * 销毁视图时的操作。
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is cleared here to stop it holding the
        // destroyed view tree.
        binding = null;
    }
}
