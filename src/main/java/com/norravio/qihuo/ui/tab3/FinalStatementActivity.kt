/*
 * Lets the user pick a daily or monthly statement period, asks the server for that statement,
 * downloads the file it returns and shows it inside the page as an xlsx spreadsheet through the
 * TBS file reader. The type field and the date label decide the request: the two period tabs and
 * the date picker update them, and query() reads the label text rather than dateStr. Control runs
 * query() to downloadUrl() to openFile(). The loading dialog appears when the request starts and
 * is hidden on request failure, on an empty reply, or when the download succeeds or fails. The
 * reader is closed before each new file is opened and again in onDestroy.
 */
package com.norravio.qihuo.ui.tab3

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.libbase.util.PickerViewUtils
import com.example.libbase.util.subStr
import com.maning.updatelibrary.http.AbsFileProgressCallback
import com.maning.updatelibrary.http.DownloadFileUtils
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.R
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.databinding.ActivityFinalStatementBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.utils.Toast
import java.io.File

/**
 * 最终对账单
 */
class FinalStatementActivity :
    BaseBindingActivity<ActivityFinalStatementBinding>(ActivityFinalStatementBinding::inflate) {
    var TAG = javaClass.simpleName

    /**
     * Either "daily" or "monthly"; it chooses the picker columns, the label format and which
     * request key query() sends.
     */
    private var type: String = "daily"
    /**
     * Last picked date, "yyyy-MM-dd" (10 chars) in daily mode or "yyyy-MM" (7 chars) in monthly
     * mode; the tab switches check its length to rebuild the label but never change it.
     */
    private var dateStr: String = ""


    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, FinalStatementActivity::class.java)
            )
        }

    }

    override fun initView() {
        setNavigationTitle("结算单")
    }

    override fun initData() {
        // Starts on today's date in daily form, matching the default type.
        dateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        binding.tvDate.text = dateStr
    }

    override fun initListener() {
        binding.tvItem1.setOnClickListener {
            type = "daily"
            binding.tvItem1.setTextColor(getColor(R.color.white))
            binding.tvItem1.setBackgroundResource(R.drawable.shape_red_left_4_bg)

            binding.tvItem3.setTextColor(Color.parseColor("#666666"))
            binding.tvItem3.setBackgroundResource(0)
            // A 7-char month kept from monthly mode gets "-30" appended so the label looks like a
            // full day, while dateStr itself keeps the month form.
            if (dateStr.length == 10) {
                binding.tvDate.text = dateStr
            } else {
                binding.tvDate.text = dateStr + "-30"
            }

        }
        binding.tvItem3.setOnClickListener {
            type = "monthly"
            binding.tvItem1.setTextColor(Color.parseColor("#666666"))
            binding.tvItem1.setBackgroundResource(0)

            binding.tvItem3.setTextColor(getColor(R.color.white))
            binding.tvItem3.setBackgroundResource(R.drawable.shape_red_right_4_bg)
            // A 10-char day is shortened for display with subStr(0, 7); a month value is shown as
            // it is.
            if (dateStr.length == 10) {
                binding.tvDate.text = dateStr.subStr(0, 7)
            } else {
                binding.tvDate.text = dateStr
            }
        }

        binding.llDate.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Daily turns on the first three of the six flags and monthly only the first two, so
            // the month picker offers one column fewer.
            val pickerColumns = if (type == "daily") {
                booleanArrayOf(true, true, true, false, false, false)
            } else {
                booleanArrayOf(true, true, false, false, false, false)
            }
            PickerViewUtils.getInstance(this).selectTime(pickerColumns) {
                // The format follows type at the moment of picking, so after a pick dateStr and
                // the label match the current mode.
                if ("daily" == type) {
                    dateStr = TimeUtils.date2String(it, "yyyy-MM-dd")
                    binding.tvDate.text = TimeUtils.date2String(it, "yyyy-MM-dd")
                } else {
                    dateStr = TimeUtils.date2String(it, "yyyy-MM")
                    binding.tvDate.text = TimeUtils.date2String(it, "yyyy-MM")
                }
            }

        }

        binding.tvQuery.setOnClickListener {
            query()
        }
    }


    private fun query() {
        // Reads the shown label, not the field, so a "-30" suffix added by the daily tab is sent
        // as part of the date.
        val dateStr = binding.tvDate.text.toString()
        HttpRequest.getInstance().queryStatement(HashMap<String, Any>().apply {
            put("settlementType", type)
            if ("daily" == type) {
                // Dashes are removed: "yyyy-MM-dd" becomes 8 digits for tradingDay and "yyyy-MM"
                // becomes 6 digits for yearMonth.
                put("tradingDay", dateStr.replace("-", ""))
            } else {
                put("yearMonth", dateStr.replace("-", ""))
            }
        }, object : SimpleHttpCallBack<String> {
            override fun onStart() {
                showLoading()
            }

            override fun onError(e: ApiException?) {
                hideLoading()
                ToastUtils.showLong(e?.message)
            }

            override fun onSuccess(t: String?) {
                // A null or empty body means there is no statement, so loading is hidden here
                // because no download follows.
                if (t.isNullOrEmpty()) {
                    hideLoading()
                    Toast.show("没有数据")
                    return
                }
                // Loading stays visible through the download; its success and failure callbacks
                // hide it.
                downloadUrl(t)
            }

        })
    }

    // 指定下载的文件路径
    private fun downloadUrl(url: String) {
        Log.e(TAG, "文件原始地址: ${url}")
        // Takes the text between the last "/" and the first "?" after it as the file name; a URL
        // with no "?" uses everything after the last "/".
        val fileName = url.substringAfterLast("/").substringBefore("?")
        // Saved under the app-specific external files directory, using the name cut from the URL.
        val filePath = File(getExternalFilesDir(null), fileName).absolutePath
        DownloadFileUtils
            //单例
            .with()
            //请求地址
            .url(url)
            //下载到指定的路径
            .downloadPath(filePath)
            //执行下载
            .execute(object : AbsFileProgressCallback() {
                override fun onCancle() {

                }

                override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                }

                override fun onStart() {
                }

                // Opens the local filePath chosen above rather than anything in result.
                override fun onSuccess(result: String?) {
                    hideLoading()
                    openFile(filePath)
                }

                override fun onFailed(errorMsg: String?) {
                    hideLoading()
                    ToastUtils.showLong(errorMsg)
                }
            })
    }

    private fun openFile(filePath: String) {

        // Closes any reader left from an earlier query before a new file is opened in the same
        // container.
        TbsFileInterfaceImpl.getInstance().closeFileReader();
        // Support is checked for xlsx only, and the downloaded file is passed on as xlsx whatever
        // its name is.
        val canOpen = TbsFileInterfaceImpl.canOpenFileExt("xlsx")
        if (canOpen) {
            // Posting to the container runs the opening step later on the UI thread instead of
            // inside the download callback.
            binding.flContainer.post(Runnable {

                binding.flContainer.height

                val bundle = Bundle()
                bundle.putString("filePath", filePath)
                bundle.putString("fileExt", "xlsx")
                // The reader gets a temp directory inside the app's external files area, and the
                // last flag asks it to resume at the last read position.
                bundle.putString("tempPath", getExternalFilesDir("temp")?.absolutePath)
                bundle.putBoolean("file_reader_goto_last_pos", true)

                val openFileReader = TbsFileInterfaceImpl.getInstance().openFileReader(
                    this@FinalStatementActivity,
                    bundle,
                    { actionType, args, result ->
                        Log.e(
                            TAG,
                            "actionType=$actionType，args=$args，result=$result",
                        )
                    }, binding.flContainer
                )
                Log.e(TAG, "打开文件错误：$openFileReader")

            })
        } else {
            ToastUtils.showLong("不支持打开的格式文件")
            Log.e(TAG, "不支持的格式文件")

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the reader together with the activity so it does not outlive the container it
        // was drawn into.
        TbsFileInterfaceImpl.getInstance().closeFileReader()
    }
}
