/*
 * Shared base for binding-backed activities. It fills the shared toolbar views (tv_title, toolbar,
 * ll_right, tv_right), so any subclass calling these helpers needs those ids in its layout. It
 * keeps one loading dialog that is created lazily and reused across show and hide calls. It
 * registers with the default EventBus on request and unregisters in onDestroy. It starts
 * EasyPhotos album and camera pickers, which all report back under OPEN_ALBUM_CODE, and it hands a
 * file URL to another app chosen by the file extension's MIME type.
 */
package com.norravio.qihuo.base

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.example.libbase.kotlin.BaseActivity
import com.example.libbase.util.GlideEngine
import com.example.libbase.util.LoadingDialog
import com.huantansheng.easyphotos.EasyPhotos
import com.norravio.qihuo.R
import com.norravio.qihuo.listener.OnNavigationRightClickListener
import org.greenrobot.eventbus.EventBus
import per.goweii.anylayer.dialog.DialogLayer

abstract class BaseBindingActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseActivity<VB>(inflate) {
    /**
     * Built on the first showLoading and kept afterwards; hideLoading before any showLoading does
     * nothing.
     */
    private var dialog: DialogLayer? = null

    companion object{
        /**
         * Every picker here and in BaseBindingFragment starts with this code, so the result
         * handler must match on it.
         */
        const val OPEN_ALBUM_CODE = 10001
        const val OPEN_FILE_CODE = 10002
    }

    fun setNavigationTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    fun setNavigationViewBg(title: String) {
        setNavigationViewBg(true, title)
    }

    /**
     * The single-argument overload passes light = true.
     */
    fun setNavigationViewBg(light: Boolean, title: String) {
        setImmerseStatusBar(light, findViewById(R.id.toolbar))
        findViewById<TextView>(R.id.tv_title).text = title
    }

    /**
     * The listener goes on the whole ll_right container, so taps anywhere in it fire onClick;
     * calling again replaces the previous listener.
     */
    fun setRightBarShowClick(tvStr: String,
                                           onClick: OnNavigationRightClickListener
    ) {
        findViewById<TextView>(R.id.tv_right).text = tvStr
        val layout = findViewById<LinearLayout>(R.id.ll_right)
        layout.visibility = View.VISIBLE
        layout.setOnClickListener{
            onClick.onClick()
        }
    }

    fun showLoading() {
        if (dialog == null) {
            dialog = LoadingDialog.loadingDialog(this)
        }
        dialog?.show()
    }

    fun hideLoading() {
        // Dismissing keeps the instance, so the next showLoading shows the same dialog again.
        if (dialog != null && dialog != null) {
            dialog?.dismiss()
        }
    }

    fun initEventBus() {
        // EventBus throws if a subscriber registers twice, so this check makes repeated calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard lets subclasses that never called initEventBus pass through onDestroy.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    fun openAlbum(count: Int) {
        // The authority must match a FileProvider declared in the app manifest, or captured files
        // cannot be shared.
        EasyPhotos.createAlbum(this, true, true, GlideEngine.getInstance())
            .setFileProviderAuthority("com.norravio.qihuo.fileprovider")
            .setCount(count)
            .start(OPEN_ALBUM_CODE)
    }

    fun openAlbumShowVideo(count: Int) {
        // This is the same as openAlbum except for setVideo(true).
        EasyPhotos.createAlbum(this, true, true, GlideEngine.getInstance())
            .setFileProviderAuthority("com.norravio.qihuo.fileprovider")
            .setVideo(true)
            .setCount(count)
            .start(OPEN_ALBUM_CODE)
    }

    fun openAlbumVideo(count: Int) {
        EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
            .setFileProviderAuthority("com.norravio.qihuo.fileprovider")
            .onlyVideo()
            .setCleanMenu(false)
            .setCount(count)
            .start(OPEN_ALBUM_CODE)
    }

    fun openCamera() {
        // The count is fixed at 1 and the request code is shared with the albums, so a result
        // handler cannot tell camera from album by the code alone.
        EasyPhotos.createCamera(this, true)
            .setFileProviderAuthority("com.norravio.qihuo.fileprovider")
            .setCount(1)
            .start(OPEN_ALBUM_CODE)
    }

    /**
     * 外部软件打开文件
     */
    fun jumpToOutApp(url: String?) {
        if (url == null) return
        // Takes everything after the last dot, so "a/b.pdf" gives "pdf". With no dot the whole URL
        // is used, and "b.pdf?v=1" gives "pdf?v=1", which maps to a null type.
        val type: String = url.substring(url.lastIndexOf(".") + 1)
        val webIntent: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)

        val intent: Intent = Intent(Intent.ACTION_VIEW)
        // Type may be null when the extension is unknown; data and type are set together, as
        // setting either alone clears the other.
        intent.setDataAndType(Uri.parse(url), webIntent)
        // If no installed app handles the intent, startActivity throws, and the user sees the
        // toast instead.
        try {
            startActivity(intent)
            Intent.createChooser(intent, "请选择对应的软件打开该附件！")
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong("外部打开文件失败" + e.message)
        }
    }
}
