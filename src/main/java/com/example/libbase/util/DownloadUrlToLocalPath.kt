/*
 * Downloads a URL into a folder named after the app package on external storage, driving the
 * shared DownloadProgressDialog from the download callbacks. onStart opens the progress dialog,
 * onProgress writes a percentage into it, and success, failure or cancel close it. Only success
 * also dismisses the caller's layer and shows the saved path in a toast.
 */
package com.example.libbase.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.maning.updatelibrary.http.AbsFileProgressCallback
import com.maning.updatelibrary.http.DownloadFileUtils
import per.goweii.anylayer.Layer
import java.io.File

/**
 * 下载文件到本地指定位置
 */
object DownloadUrlToLocalPath {

    /**
     * 下载文件
     * @param context
     * @param url 下载地址
     * @param layer 弹窗实例，下载成功后关闭
     */

    fun downLoadUrl(context: Context, url: String, layer: Layer) {

        val dirName =
            File(Environment.getExternalStorageDirectory().absolutePath + "/" + context.packageName)
        if (!dirName.exists()) dirName.mkdirs()

        // Takes everything after the last slash, so a query string stays in the name; with no
        // slash the whole url becomes the name.
        val imageFileName = url.substring(url.lastIndexOf("/") + 1)
        val file = File(dirName, imageFileName)
        // An empty file is created at the download path before the download begins.
        if (!file.exists()) file.createNewFile()

        DownloadFileUtils.with().url(url).downloadPath(file.absolutePath)
            .execute(object : AbsFileProgressCallback() {
                override fun onSuccess(result: String?) {
                    layer.dismiss()
                    Log.e("TAG", "onSuccess: 成功")
                    DownloadProgressDialog.close()
                    ToastUtils.showLong("文件已保存至：${file.absolutePath}")
                }

                @SuppressLint("SetTextI18n")
                override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                    Log.e("TAG", "onProgress: $bytesRead")
                    Log.e("TAG", "onProgress: $contentLength")
                    Log.e("TAG", "onProgress: $done")
                    // Percentage of bytes read, e.g. 512 of 2048 bytes gives 25.0, shown as "25%".
                    val d = bytesRead.toDouble() / contentLength.toDouble() * 100
                    Log.e("TAG", "百分比: " + d)
                    Log.e("TAG", "进度: " + d.removeTrailingZeros() + "%")
                    DownloadProgressDialog.updateProgress("${d.removeTrailingZeros()}%")

                }

                // The caller's layer stays open here and on cancel; only the progress dialog is
                // closed.
                override fun onFailed(errorMsg: String?) {
                    ToastUtils.showLong(errorMsg)
                    DownloadProgressDialog.close()
                }

                override fun onStart() {
                    Log.e("TAG", "onStart: 开始")
                    DownloadProgressDialog.create()
                }

                override fun onCancle() {
                    Log.e("TAG", "onCancle: 取消")
                    DownloadProgressDialog.close()
                }

            })
    }


}
