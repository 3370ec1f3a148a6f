package com.norravio.qihuo.trading

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.tab2.bean.DealListBean
import com.tencent.mmkv.MMKV
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.shell.Shell
import com.norravio.qihuo.trading.Deal.text
import com.norravio.qihuo.trading.Deal.view
import com.norravio.qihuo.ui.tab2.dialog.DealOperateDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OrderTest {
    @get:Rule val deal = DealTab()

    /** Nothing to close at first; buy-open through the confirm dialog with "don't ask again"; then close without the dialog. */
    @Test
    fun buysThroughTheDialogThenClosesWithoutIt() {
        val tab = deal.open()
        Deal.choose(tab, "c2601")
        view(tab, R.id.flat).performClick()
        assertEquals("合约c2601没有持仓可平", Shell.lastToast())

        view(tab, R.id.buy).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DealOperateDialog
        assertEquals("买入开仓", Shell.texts(dialog.window!!.decorView).first { it.endsWith("开仓") })
        dialog.findViewById<View>(R.id.ll_close_dialog).performClick()
        dialog.findViewById<View>(R.id.confirm).performClick()
        TestServer.waitUntil { deal.saw("委托成功(c2601，买开1手") }
        TestServer.waitUntil { text(tab, R.id.buy2) == "加多" } // the position list has the new long

        view(tab, R.id.flat).performClick()
        TestServer.waitUntil { deal.saw("委托成功(c2601，卖平1手") || deal.saw("成交(c2601，卖平") }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is DealOperateDialog })
    }

    /** 平仓 closes the direction of the position picked (from the positions list); with both held the label names it. */
    @Test
    fun closeTakesTheDirectionOfThePickedPosition() {
        MMKV.defaultMMKV().encode("action_take_order_dialog_show", true)
        val tab = deal.open()
        Deal.choose(tab, "i2601")
        view(tab, R.id.sell).performClick()
        TestServer.waitUntil { deal.saw("委托成功(i2601，卖开1手") }
        view(tab, R.id.buy).performClick()
        TestServer.waitUntil { deal.saw("委托成功(i2601，买开1手") }
        val held = mutableListOf<DealListBean>()
        HttpRequest.getInstance().positionsList(hashMapOf("pageNum" to 1, "pageSize" to 40), object : SimpleHttpCallBack<List<DealListBean>> {
            override fun onSuccess(t: List<DealListBean>?) { held += t!!.filter { it.instrumentId == "i2601" } }
        })
        TestServer.waitUntil { held.size == 2 }
        LiveEventBus.get("action_click_select_instrument", DealListBean::class.java).post(held.first { it.direction == "SHORT" })
        TestServer.waitUntil { text(tab, R.id.flat2) == "平空单" }
        view(tab, R.id.flat).performClick()
        TestServer.waitUntil { deal.saw("委托成功(i2601，买平1手") }
        // with the short closed, the long left is picked by itself
        TestServer.waitUntil { text(tab, R.id.flat2) == "平仓" && text(tab, R.id.sell2) == "锁仓" }
        view(tab, R.id.flat).performClick()
        TestServer.waitUntil { deal.saw("委托成功(i2601，卖平1手") }
    }
}
