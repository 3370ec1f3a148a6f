/*
 * Holds one shared dialog layer that shows download progress text; create shows it, updateProgress
 * rewrites its text view, and close dismisses it.
 */
package com.example.libbase.util

import android.widget.TextView
import com.example.libbase.R
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.dialog.DialogLayer

/**
 * 下载 弹窗
 */
object DownloadProgressDialog {

    var layer: DialogLayer? = null
    fun create() {
        layer = AnyLayer.dialog()
        layer?.backgroundDimDefault()
            ?.cancelableOnTouchOutside(false)
            ?.cancelableOnClickKeyBack(false)
            ?.contentView(R.layout.dialog_download_progress)
            ?.show()


    }

    fun updateProgress(progress:String){

        layer?.getView<TextView>(R.id.tv_describe)?.text = progress

    }


    fun close(){
        layer?.dismiss()
        // Clearing the reference makes later updateProgress and close calls do nothing until
        // create runs again.
        layer = null
    }


}
