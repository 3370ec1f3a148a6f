/*
 * Builds loading dialogs from R.layout.dialog_loading that cannot be dismissed by touching outside
 * or pressing back; callers must show and dismiss them.
 */
package com.example.libbase.util

import android.app.Activity
import com.example.libbase.R
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.dialog.DialogLayer
import per.goweii.anylayer.ktx.setContentView

/**
 * @Package: com.example.libbase.util
 * @Description: LoadingDialog
 */
object LoadingDialog {

    fun loadingDialog(activity: Activity): DialogLayer {
        val layer = AnyLayer.dialog(activity)
        layer.setContentView(R.layout.dialog_loading)
            .cancelableOnTouchOutside(false).cancelableOnKeyBack(false)
        return layer
    }

    /**
     * Same setup without passing an Activity to AnyLayer.dialog.
     */
    fun loadingDialog(): DialogLayer {
        val layer = AnyLayer.dialog()
        layer.setContentView(R.layout.dialog_loading)
            .cancelableOnTouchOutside(false).cancelableOnKeyBack(false)
        return layer
    }
}
