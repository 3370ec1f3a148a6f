/*
 * Shared setup for the contract tests. It fills the instrument table from the server's reference
 * file, fetches a quote row and starts the contract screen with that row. It also gives helpers to
 * open the K-line tab and to silence live ticks. Server calls answer through callbacks, so each
 * helper polls TestServer.waitUntil until its callback has filled a local variable. open starts
 * the server and seeds the table before Shell.start, so the table is filled when the screen opens.
 */
package com.norravio.qihuo.contract

import android.content.Intent
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.qihuo.App
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.InstrumentBean
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.ResourceBean
import com.norravio.qihuo.dao.InstrumentDao
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.shell.Shell
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity
import com.norravio.qihuo.ui.tab1.contract.fragment.TabContract2Fragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment

/** What the app has before it opens a contract: the instrument table from the server's reference file, and a quote row. */
object ContractTestData {
    fun seedInstruments() {
        // what blankj's UtilsFileProvider does at start on a device (the manifest here does not merge the library's)
        Utils.init(RuntimeEnvironment.getApplication())
        var resource: ResourceBean? = null
        // getJson yields the resource description whose instrumentUrl names the reference file.
        HttpRequest.getInstance().getJson(object : SimpleHttpCallBack<ResourceBean> {
            override fun onSuccess(t: ResourceBean?) { resource = t }
        })
        TestServer.waitUntil { resource != null }
        // A blocking OkHttp call on the test thread reads the file as a JSON array of instruments,
        // and the whole array is saved in one batch.
        val text = OkHttpClient().newCall(Request.Builder().url(resource!!.instrumentUrl!!).build()).execute().body!!.string()
        InstrumentDao.save(ArrayList(JSON.parseArray(text, InstrumentBean::class.java)))
    }

    /** The contract screen as a quote row opens it: SingleContractActivity.start with the row's bean. */
    fun open(id: String): SingleContractActivity {
        TestServer.start()
        seedInstruments()
        return Shell.start(Intent().putExtra("data_instrument_details", quote(id)))
    }

    /** The K线 tab of [screen], as its second header item opens it. */
    fun kLine(screen: SingleContractActivity): TabContract2Fragment {
        // The click creates the fragment under tag 1. The test polls for that tag rather than
        // assuming it exists right after the click.
        screen.binding.llItem2.performClick()
        TestServer.waitUntil { screen.supportFragmentManager.findFragmentByTag("1") != null }
        return screen.supportFragmentManager.findFragmentByTag("1") as TabContract2Fragment
    }

    /** The market socket stops sending, and ticks already under way land, so the test's own events are the only ones. */
    fun stopTicks(screen: SingleContractActivity) {
        (screen.application as App).marketWebSocketClient.unSubScribe()
        // The sleep gives ticks already sent time to arrive, and the always-true wait then runs
        // what they queued. This way they land before the test posts its own events.
        Thread.sleep(1000)
        TestServer.waitUntil { true }
    }

    /** The latest quote of [id], as the quote lists hand it to the contract screen. */
    fun quote(id: String): InstrumentValueBean {
        var rows: ArrayList<InstrumentValueBean>? = null
        HttpRequest.getInstance().queryInstrumentTransactionList(hashMapOf("instrumentId" to id, "period" to "1"),
            object : SimpleHttpCallBack<ArrayList<InstrumentValueBean>> {
                override fun onSuccess(t: ArrayList<InstrumentValueBean>?) { rows = t }
            })
        TestServer.waitUntil { !rows.isNullOrEmpty() }
        // The last row of the period-1 list is taken as the latest quote. The wait also keeps
        // going until that list is non-empty.
        return rows!!.last()
    }
}
