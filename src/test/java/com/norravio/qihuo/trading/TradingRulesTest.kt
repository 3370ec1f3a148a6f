package com.norravio.qihuo.trading

import android.os.Looper
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer.waitUntil
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.ReceiveBean2
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.tab2.bean.DealListBean
import com.norravio.qihuo.ui.tab2.fragment.ChiCangFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the trading jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class TradingRulesTest {
    @get:Rule val d = DealTab()

    /** Queue price at one's own side, opposite price across, market price at the limits, last price on both. */
    @Test
    fun orderPricePerPriceTypeAndDirection() {
        d.open()
        d.choose("i2601")
        fun press(id: Int) = d.view(R.id.keyboardShare).findViewById<View>(id).performClick()
        fun buySell() = listOf(d.text(R.id.buy1), d.text(R.id.sell1))
        press(R.id.tab1) // 排队价
        assertEquals("排队价", d.text(R.id.priceLl))
        assertEquals(listOf(d.text(R.id.tv_maiy_value), d.text(R.id.tv_my_value)), buySell())
        press(R.id.tab2) // 对手价
        assertEquals(listOf(d.text(R.id.tv_my_value), d.text(R.id.tv_maiy_value)), buySell())
        press(R.id.tab3) // 市价
        assertEquals(listOf(d.text(R.id.tv_zt_value), d.text(R.id.tv_dt_value)), buySell())
        press(R.id.tab4) // 最新价
        assertEquals(d.text(R.id.buy1), d.text(R.id.sell1))
    }

    /** 平仓 closes the direction of the position picked; with both held the label names it, and after one side closes the other is picked.
     *  Under 对手价 the close shows the price across; a jump from the quotes tab forgets the direction. */
    @Test
    fun closeTakesTheDirectionOfThePickedPosition() {
        MMKV.defaultMMKV().encode("action_take_order_dialog_show", true)
        d.open()
        d.choose("i2601")
        d.click(R.id.sell)
        d.waitTip("委托成功(i2601，卖开1手")
        d.click(R.id.buy)
        d.waitTip("委托成功(i2601，买开1手")
        val held = mutableListOf<DealListBean>()
        HttpRequest.getInstance().positionsList(hashMapOf("pageNum" to 1, "pageSize" to 40), object : SimpleHttpCallBack<List<DealListBean>> {
            override fun onSuccess(t: List<DealListBean>?) { held += t!!.filter { it.instrumentId == "i2601" } }
        })
        waitUntil { held.size == 2 }
        LiveEventBus.get("action_click_select_instrument", DealListBean::class.java).post(held.first { it.direction == "SHORT" })
        waitUntil { d.text(R.id.flat2) == "平空单" }
        d.click(R.id.flat)
        assertEquals(d.text(R.id.buy1).toDouble(), d.text(R.id.flat1).toDouble(), 0.0) // 对手价: a short is bought back at the ask
        d.waitTip("委托成功(i2601，买平1手")
        waitUntil { d.text(R.id.flat2) == "平仓" && d.text(R.id.sell2) == "锁仓" } // only the long is left
        assertEquals(d.text(R.id.sell1), d.text(R.id.flat1)) // and is sold at the bid
        d.click(R.id.flat)
        d.waitTip("委托成功(i2601，卖平1手")
        // a new short, then the quotes tab's 下单 jump: the close direction (long so far) is looked up again
        d.click(R.id.sell)
        waitUntil { d.text(R.id.buy2) == "锁仓" }
        LiveEventBus.get("action_jump_to_tab_deal", InstrumentValueBean::class.java).post(InstrumentValueBean(instrumentId = "i2601", instrumentName = "铁矿石2601"))
        shadowOf(Looper.getMainLooper()).idle()
        d.tips.clear()
        d.click(R.id.flat)
        d.waitTip("委托成功(i2601，买平1手")
    }

    /** The total row sums the rows above it, also after a live P&L push merged into a row. */
    @Test
    fun totalRowSumsTheRowsAndPushesUpdateThem() {
        val tab = d.open()
        val chiCang = tab.childFragmentManager.fragments.filterIsInstance<ChiCangFragment>().first()
        waitUntil { names(chiCang.requireView()).lastOrNull()?.startsWith("合计") == true }
        d.quiet()
        Thread.sleep(1100) // the rows take at most one push pass a second
        val push = com.google.gson.Gson().toJson(chiCang.list[0].apply { floatingProfits = "1234.56" })
        LiveEventBus.get("POSITION_FUNDS_CHANGED", ReceiveBean2::class.java).post(ReceiveBean2(push, "POSITION_FUNDS_CHANGED"))
        shadowOf(Looper.getMainLooper()).idle()
        val rows = table(chiCang.requireView())
        assertEquals("1234", rows[0].cell(R.id.tv5))
        for (col in listOf(R.id.tv2, R.id.tv5, R.id.tv10)) assertEquals(rows.dropLast(1).sumOf { it.cell(col).toInt() }.toString(), rows.last().cell(col))
    }

    /** Funds pushes update the account line at most once per 300 ms. */
    @Test
    fun fundsPushesAreThrottled() {
        d.open()
        d.quiet()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(300))
        fun push(equity: String) = LiveEventBus.get("ACCOUNT_FUNDS_CHANGED", ReceiveBean2::class.java)
            .post(ReceiveBean2("{\"dynamicEquity\":$equity,\"availableBalance\":1,\"balanceUsageRate\":0.5}", "ACCOUNT_FUNDS_CHANGED"))
            .also { looper.idle() }
        push("111.5")
        assertEquals(listOf("111.50", "1.00", "50.00%"), listOf(R.id.totalEquity, R.id.availableBalance, R.id.balanceUsageRate).map { d.text(it) })
        push("222")
        assertEquals("111.50", d.text(R.id.totalEquity))
        looper.idleFor(Duration.ofMillis(300))
        push("333")
        assertEquals("333.00", d.text(R.id.totalEquity))
        // rounded half up from the decimal form: 1.005 is stored as 1.00499…
        looper.idleFor(Duration.ofMillis(300))
        push("1.005")
        assertEquals("1.01", d.text(R.id.totalEquity))
    }
}
