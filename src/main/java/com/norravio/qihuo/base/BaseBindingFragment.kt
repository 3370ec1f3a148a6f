/*
 * Fragment counterpart of BaseBindingActivity. It sets the title on the fragment's own toolbar and
 * hides its back button, exposes the default MMKV store, and owns one reusable loading dialog. Its
 * EventBus registration is undone in onDestroy, and it opens the album with the activity's request
 * code.
 */
package com.norravio.qihuo.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.example.libbase.kotlin.BaseFragment
import com.example.libbase.util.GlideEngine
import com.example.libbase.util.LoadingDialog
import com.huantansheng.easyphotos.EasyPhotos
import com.tencent.mmkv.MMKV
import com.norravio.qihuo.R
import org.greenrobot.eventbus.EventBus
import per.goweii.anylayer.dialog.DialogLayer

abstract class BaseBindingFragment<VB : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseFragment<VB>(inflate) {
    private var dialog: DialogLayer? = null

    /**
     * Fetched on first access, so MMKV must already be initialized by then.
     */
    protected val mmkv: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    fun setNavigationTitle(title: String) {
        // view is null outside the fragment's view lifecycle, and the safe calls then skip every
        // lookup.
        setImmerseStatusBar(false, view?.findViewById<Toolbar>(R.id.toolbar))
        view?.findViewById<TextView>(R.id.tv_title)?.text = title
        view?.findViewById<FrameLayout>(R.id.fl_back)?.visibility = View.GONE
    }

    fun openAlbum(count: Int) {
        // Started from the fragment, so the result arrives under
        // BaseBindingActivity.OPEN_ALBUM_CODE.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.norravio.qihuo.fileprovider")
            .setCount(count)
            .start(BaseBindingActivity.OPEN_ALBUM_CODE)
    }

    fun showLoading() {
        if (dialog == null) {
            dialog = LoadingDialog.loadingDialog()
        }
        dialog?.show()
    }

    /**
     * The dialog is created only once, so a later call with a different activity reuses the one
     * built for the first.
     */
    fun showLoading(activity: Activity) {
        if (dialog == null) {
            dialog = LoadingDialog.loadingDialog(activity)
        }
        dialog?.show()
    }

    fun hideLoading() {
        if (dialog != null && dialog != null) {
            dialog?.dismiss()
        }
    }

    fun initEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
}
