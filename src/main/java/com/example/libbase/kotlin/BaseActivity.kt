/*
 * Provides an abstract Activity base class that inflates a view binding and sets it as the content
 * view. It applies a default white status bar, then runs the subclass initialisation hooks in a
 * fixed order. It also offers helpers that check or request runtime permissions through
 * PermissionX and report the result to an optional listener. Subclasses supply the binding
 * inflater through the constructor and fill in the abstract init methods.
 */
package com.example.libbase.kotlin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.example.libbase.R
import com.example.libbase.listener.OnRequestPermissionListener
import com.permissionx.guolindev.PermissionX
import com.tencent.mmkv.MMKV
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

/**
 * Activity基类
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {
    /**
     * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * The default MMKV instance is fetched on first use, not when the activity is constructed.
     */
    protected val mmkv by lazy { MMKV.defaultMMKV() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, and every hook below may read binding.
        binding = inflate.invoke(layoutInflater)
        setContentView(binding.root)
        initStatusBar()
        // Both initView overloads run, with the no-argument one first; initListener comes last, so
        // listeners attach to views that initView and initData have already set up.
        initView()
        initView(savedInstanceState)
        initData()
        initListener()
    }

    /**
     * The View parameter is ignored; it only gives the method the shape of an XML onClick handler.
     */
    fun finishActivity(view: View) {
        finish()
    }

    /**
     * Subclasses can override this to replace or skip the default white bar.
     */
    open fun initStatusBar() {
        setStatusBar()
    }

    /**
     * 全局默认设置状态栏
     */
    open fun setStatusBar() {
        // Gives a white status bar with dark icons, and fitWindow(true) keeps content below the
        // bar.
        UltimateBarX.statusBarOnly(this)
            .fitWindow(true)
            .colorRes(R.color.white)
            .light(true)
            .lvlColorRes(R.color.white)
            .apply()
    }

    /**
     * 沉浸式状态栏
     *
     * @param light
     */
    open fun setImmerseStatusBar(light: Boolean, view: View?) {
        // Makes the bar transparent, then pads view by the bar height so it is not drawn
        // underneath.
        setImmerseStatusBar(light)
        UltimateBarX.addStatusBarTopPadding(view)
    }

    open fun setImmerseStatusBar(light: Boolean) {
        UltimateBarX.statusBar(this).transparent().light(light).apply()
    }

    /**
     * 初始化布局
     */
    abstract fun initView()

    /**
     * 初始化布局
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化监听
     */
    abstract fun initListener()

    open fun requestPermission(
        permissions: ArrayList<String>, describe: String,
        onRequestPermissionListener: OnRequestPermissionListener?
    ) {
        // The loop does not stop early; one missing permission is enough to force a request. An
        // empty list leaves this true, so onSuccess fires at once.
        var isRequestPermission = true
        for (permission in permissions) {
            if (!PermissionX.isGranted(this, permission)) {
                isRequestPermission = false
            }
        }
        if (isRequestPermission) {
            onRequestPermissionListener?.onSuccess()
        } else {
            // Requests the whole list again, including permissions that are already granted.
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
        // The describe text is shown in the reason dialog before the system prompt; if any
        // permission ends up denied, onError is called.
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
        // Has no pre-check and no onExplainRequestReason step; permanently denied permissions lead
        // to a dialog that sends the user to settings.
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
                    // On denial the listener is never told, because only this Toast appears.
                    Toast.makeText(this, "没有申请此权限，无法使用此功能！", Toast.LENGTH_LONG).show()
                } else {
                    onRequestPermissionListener?.onSuccess()
                }
            }
    }
}
