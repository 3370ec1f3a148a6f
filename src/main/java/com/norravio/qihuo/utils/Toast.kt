/*
 * Shows a message as a centred toast with white text on black, setting those styles on ToastUtils'
 * default maker on every call.
 */
package com.norravio.qihuo.utils

import android.graphics.Color
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import kotlin.jvm.JvmStatic

object Toast {
    @JvmStatic
    fun show(msg: String?) {
        val config: ToastUtils = ToastUtils.getDefaultMaker()
        config.setGravity(Gravity.CENTER, 0, 0).setBgColor(Color.parseColor("#000000"))
            .setTextColor(Color.parseColor("#ffffff")).show(msg)
    }
}
