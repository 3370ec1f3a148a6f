/*
 * Downloads a JSON file into the app's external files directory, then parses it into beans picked
 * by a numeric type and hands the result to an OnFileSaveToLocalListener. downUrlToLocal starts
 * the download, and its success callback calls parseFile on the same path, so parsing runs only
 * after the downloader reports success. Download failures and parse errors go to a toast or a
 * stack trace, never to the listener.
 */
package com.norravio.qihuo.utils

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.blankj.utilcode.util.ToastUtils
import com.maning.updatelibrary.http.AbsFileProgressCallback
import com.maning.updatelibrary.http.DownloadFileUtils
import com.norravio.qihuo.bean.BourseBean
import com.norravio.qihuo.bean.InstrumentBean
import com.norravio.qihuo.listener.OnFileSaveToLocalListener
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

object DealDataUtils {


    //下载文件到本地
    fun downUrlToLocal(
        activity: Activity,
        type: Int,
        url: String,
        saveFileToLocalName: String,
        onFileSaveToLocalListener: OnFileSaveToLocalListener
    ) {
        // 本地文件路径
        val absolutePath =
            File(activity.getExternalFilesDir(null), saveFileToLocalName).absolutePath
        DownloadFileUtils
            .with()
            .url(url)
            .downloadPath(absolutePath)
            .execute(object : AbsFileProgressCallback() {
                override fun onStart() {
                }

                @Throws(Exception::class)
                override fun onProgress(
                    bytesRead: Long,
                    contentLength: Long,
                    done: Boolean
                ) {
                }

                override fun onSuccess(result: String) {
                    //解析下载好的文件
                    try {
                        // parseFile catches only IOException, so malformed JSON reaches this catch
                        // as a JSONException. In that case the listener is never called.
                        parseFile(absolutePath, type, onFileSaveToLocalListener)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(errorMsg: String) {
                    // On failure the listener is not called, and the user sees only the error
                    // text.
                    ToastUtils.showLong(errorMsg)
                }

                override fun onCancle() {
                }
            })
    }
//解析文件

    fun parseFile(
        jsonFile: String,
        type: Int,
        onFileSaveToLocalListener: OnFileSaveToLocalListener
    ) {
        try {
            val fileReader = FileReader(File(jsonFile))
            val bufferedReader = BufferedReader(fileReader)
            val data = StringBuilder()
            var line_str: String?
            while (bufferedReader.readLine().also { line_str = it } != null) {
                data.append(line_str)
            }
            bufferedReader.close()
            val json = data.toString()
            // Type 1 expects a single object and type 2 an array. Any other type reads the file
            // but never calls the listener.
            if (1 == type) {
                val parseObject = JSON.parseObject(json, BourseBean::class.java)
                onFileSaveToLocalListener.onCallBack(parseObject)
            } else if (2 == type) {
                val parseObject = JSON.parseArray(json, InstrumentBean::class.java)
                onFileSaveToLocalListener.onCallBack(parseObject as ArrayList<InstrumentBean>)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
