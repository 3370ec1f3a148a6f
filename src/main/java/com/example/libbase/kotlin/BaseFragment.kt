/*
 * Provides an abstract Fragment base class that inflates a view binding in onCreateView and runs
 * the subclass init hooks once the view exists. It offers several status bar presets through
 * UltimateBarX, and permission helpers that mirror the ones in BaseActivity. These helpers resolve
 * the host activity through requireActivity, so they are meant for a fragment that is attached.
 */
package com.example.libbase.kotlin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.example.libbase.R
import com.example.libbase.listener.OnRequestPermissionListener
import com.permissionx.guolindev.PermissionX
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

/**
 * The inflate function takes the inflater, the parent container and an attach flag, and this class
 * always passes false for the flag.
 */
abstract class BaseFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment() {
    /**
     * This stays null until onCreateView runs; binding unwraps it with !!, so any earlier access
     * throws a NullPointerException.
     */
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The attach flag is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The init hooks run only here, after onCreateView has set _binding, so they can read binding
     * safely.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    /**
     * With fitWindow false, content extends under the white bar; with true, it stays below it.
     */
    open fun setStatusBar(fitWindow: Boolean) {
        UltimateBarX.statusBarOnly(this)
            .fitWindow(fitWindow)
            .colorRes(R.color.white)
            .light(true)
            .lvlColorRes(R.color.white)
            .apply()
    }

    /**
     * 沉浸式状态栏
     *
     * @param view
     */
    open fun setImmerseStatusBar(view: View?) {
        // Defaults to dark icons (light = true).
        setImmerseStatusBar(true, view)
    }

    /**
     * 沉浸式状态栏
     *
     * @param light
     */
    open fun setImmerseStatusBar(light: Boolean, view: View?) {
        setStatusBarFit(light)
        UltimateBarX.addStatusBarTopPadding(view)
    }

    /**
     * Only fitWindow and light are changed and no colour is set, so the content draws under the
     * bar.
     */
    open fun setStatusBarFit(light: Boolean) {
        UltimateBarX.statusBar(this)
            .fitWindow(false)
            .light(light)
            .apply()
    }

    /**
     * 全局默认设置状态栏
     */
    open fun setStatusBarFit() {
        // Same builder as setStatusBar, but with a black bar, light(false) for light icons, and
        // fitWindow fixed to true.
        UltimateBarX.statusBarOnly(this)
            .fitWindow(true)
            .colorRes(R.color.black)
            .light(false)
            .lvlColorRes(R.color.white)
            .apply()
    }

    /**
     * 初始化布局
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化监听
     */
    abstract fun initListener()

    /**
     * Returns true only if every permission is granted; an empty list returns true.
     */
    fun isRequestPermission(permissions: ArrayList<String>): Boolean {
        var havePermission = true
        for (permission in permissions) {
            if (!PermissionX.isGranted(requireActivity(), permission)) {
                havePermission = false
            }
        }
        return havePermission
    }

    open fun requestPermission(
        permissions: ArrayList<String>,
        describe: String,
        onRequestPermissionListener: OnRequestPermissionListener?
    ) {
        // Repeats the isRequestPermission check inline, then either succeeds at once or asks for
        // the whole list.
        var isRequestPermission = true
        for (permission in permissions) {
            if (!PermissionX.isGranted(requireActivity(), permission)) {
                isRequestPermission = false
            }
        }
        if (isRequestPermission) {
            onRequestPermissionListener?.onSuccess()
        } else {
            requestPermissionOfResult(permissions, describe, onRequestPermissionListener)
        }
    }

    /**
     * 如果点击拒绝回调回调onError
     *
     * @param permissions                    permissions
     * @param onRequestPermissionListener    onRequestPermissionListener
     */
    open fun requestPermissionOfResult(
        permissions: ArrayList<String>,
        describe: String,
        onRequestPermissionListener: OnRequestPermissionListener?
    ) {
        // Starts PermissionX from the fragment, so the describe reason dialog and the result
        // callback run in the fragment's context.
        PermissionX.init(this)
            .permissions(permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    describe,
                    "同意"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    onRequestPermissionListener?.onError()
                } else {
                    onRequestPermissionListener?.onSuccess()
                }
            }
    }

    /**
     * 如果点击拒绝弹出提示
     *
     * @param permission                     permission
     * @param onRequestPermissionListener    onRequestPermissionListener
     */
    open fun requestPermission(
        permission: String,
        onRequestPermissionListener: OnRequestPermissionListener?
    ) {
        PermissionX.init(this)
            .permissions(permission)
            .explainReasonBeforeRequest()
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList, "您需要去设置当中手动开启权限", "同意",
                    "拒绝"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    // Denial only shows a Toast; onError is never called on this path.
                    Toast.makeText(requireActivity(), "没有申请此权限，无法使用此功能！", Toast.LENGTH_LONG)
                        .show()
                } else {
                    onRequestPermissionListener?.onSuccess()
                }
            }
    }
}
