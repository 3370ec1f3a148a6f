package com.norravio.qihuo.trading

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.TestServer.waitUntil
import com.norravio.qihuo.bean.InstrumentBean
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.contract.ContractTestData
import com.norravio.qihuo.dao.InstrumentDao
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.shell.Shell
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity
import com.norravio.qihuo.ui.tab2.DealSearchActivity
import com.norravio.qihuo.ui.tab2.dialog.DealFanShouDialog
import com.norravio.qihuo.ui.tab2.dialog.DealOperateDialog
import com.norravio.qihuo.ui.tab2.dialog.FlashOrderDialog
import com.norravio.qihuo.ui.tab2.fragment.ChiCangFragment
import com.norravio.qihuo.utils.UserInfoUtils
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** One test per job of the trading tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TradingTest {
    @get:Rule val d = DealTab()

    @Test
    fun accountSummaryAndMarginPerLot() {
        d.open()
        assertEquals("800001", d.text(R.id.account))
        assertTrue(d.text(R.id.totalEquity).toDouble() > 0 && d.text(R.id.balanceUsageRate).endsWith("%"))
        d.choose("rb2601")
        waitUntil { d.text(R.id.earnestMoney).startsWith("保证金") }
    }

    @Test
    fun searchPicksTheContractAndTheLockKeepsIt() {
        val tab = d.open()
        d.click(R.id.instrumentName)
        val search = Robolectric.buildActivity(DealSearchActivity::class.java, shadowOf(tab.requireActivity()).nextStartedActivity).setup().get()
        search.findViewById<EditText>(R.id.et_search).setText("螺纹")
        rows(search.findViewById<RecyclerView>(R.id.rv_list)).first().performClick()
        waitUntil { d.text(R.id.instrumentName) == "螺纹钢2601 rb2601" && d.text(R.id.buy1) != "0" }
        val gold = InstrumentValueBean(instrumentId = "au2512", instrumentName = "黄金2512")
        d.click(R.id.lock)
        LiveEventBus.get("action_jump_to_tab_deal", InstrumentValueBean::class.java).post(gold) // from the quotes tab
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("螺纹钢2601 rb2601", d.text(R.id.instrumentName))
        d.click(R.id.lock)
        LiveEventBus.get("action_jump_to_tab_deal", InstrumentValueBean::class.java).post(gold)
        waitUntil { d.text(R.id.instrumentName) == "黄金2512 au2512" }
    }

    @Test
    fun ticksFillThePanelAndTheKeypadsTypeLotsAndPrice() {
        d.open()
        d.choose("i2601")
        val limits = d.text(R.id.tv_dt_value).toDouble()..d.text(R.id.tv_zt_value).toDouble()
        waitUntil { d.text(R.id.tv_my_value).toDouble() in limits && d.text(R.id.tv_zg_value).toDouble() >= d.text(R.id.tv_zd_value).toDouble() }
        d.click(R.id.shouTv)
        val lots = (d.view(R.id.keyboardShou) as ViewGroup)
        assertEquals(View.VISIBLE, lots.getChildAt(0).visibility)
        for (k in listOf(R.id.delete, R.id.one, R.id.two)) lots.findViewById<View>(k).performClick()
        assertEquals("12", d.text(R.id.shouTv))
        d.typePrice("780.5")
        assertEquals(View.GONE, lots.getChildAt(0).visibility)
        assertEquals(listOf("780.5", "780.5", "780.5"), listOf(R.id.priceLl, R.id.buy1, R.id.sell1).map { d.text(it) })
        d.view(R.id.keyboardShare).findViewById<View>(R.id.add).performClick() // one tick of 0.5
        assertEquals("781.0", d.text(R.id.priceLl))
    }

    /** At a price limit a tick has no ask: the panel and the buy button show none, and nothing throws. */
    @Test
    fun aTickWithNoAskShowsNone() {
        d.open()
        d.choose("cu2512")
        LiveEventBus.get("action_tick_data_refresh", InstrumentValueBean::class.java).post(ContractTestData.quote("cu2512").copy(askPrice1 = ""))
        assertEquals(listOf("", ""), listOf(R.id.tv_my_value, R.id.buy1).map { d.text(it) })
        assertEquals(emptyList<Throwable>(), ShadowLog.getLogsForTag("[LiveEventBus]").mapNotNull { it.throwable })
    }

    /** Another contract shows no price of the one before until its own quote comes; a price step before then starts from empty. */
    @Test
    fun anotherContractWaitsForItsOwnQuote() {
        d.open()
        d.choose("rb2601")
        val rbUpper = d.text(R.id.tv_zt_value)
        LiveEventBus.get("action_search_instrument", InstrumentBean::class.java).post(InstrumentDao.queryOneOfNull("c2601")!!.apply { types = 1 })
        assertEquals(listOf("玉米2601 c2601", "0", "0"), listOf(R.id.instrumentName, R.id.buy1, R.id.sell1).map { d.text(it) })
        d.view(R.id.keyboardShare).findViewById<View>(R.id.minus).performClick()
        assertEquals("0", d.text(R.id.priceLl))
        waitUntil { d.text(R.id.tv_zt_value) != rbUpper } // c2601's own quote
    }

    /** Removing the tab (the main screen closing) releases its network callback. */
    @Test
    fun removedTabLeavesNoNetworkCallback() {
        val tab = d.open()
        val net = shadowOf(tab.requireActivity().getSystemService(ConnectivityManager::class.java))
        assertEquals(1, net.networkCallbacks.size)
        tab.parentFragmentManager.beginTransaction().remove(tab).commitNow()
        assertEquals(0, net.networkCallbacks.size)
    }

    /** Nothing to close at first; buy-open through the confirm dialog with "don't ask again"; then close without it. */
    @Test
    fun buysThroughTheDialogThenClosesWithoutIt() {
        d.open()
        d.choose("c2601")
        d.click(R.id.flat)
        assertEquals("合约c2601没有持仓可平", Shell.lastToast())
        d.click(R.id.buy)
        assertTrue(Shell.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("买入开仓"))
        d.confirm(dontAsk = true)
        d.waitTip("委托成功(c2601，买开1手")
        waitUntil { d.text(R.id.buy2) == "加多" } // the tab's positions have the new long
        d.click(R.id.flat)
        d.waitTip("委托成功(c2601，卖平1手")
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is DealOperateDialog })
    }

    /** Buys one ag2512 at market from the tab; returns its positions page once the ag row shows. */
    private fun buyAg(): View {
        val tab = d.open()
        d.choose("ag2512")
        d.click(R.id.buy)
        d.confirm()
        val page = tab.childFragmentManager.fragments.filterIsInstance<ChiCangFragment>().first().requireView()
        waitUntil { "白银2512" in names(page) }
        return page
    }

    /** Closing the long at the market price offers the lower limit, at the last price the last price. */
    @Test
    fun closePriceFollowsThePriceType() {
        val page = buyAg()
        waitUntil { d.text(R.id.buy2) == "加多" }
        fun closePrice(typeKey: Int, shownIn: Int): DealOperateDialog {
            d.view(R.id.keyboardShare).findViewById<View>(typeKey).performClick()
            val shown = d.text(shownIn)
            d.click(R.id.flat)
            val dialog = ShadowDialog.getLatestDialog() as DealOperateDialog
            assertEquals(shown, dialog.findViewById<android.widget.TextView>(R.id.tab3).text.toString())
            return dialog
        }
        closePrice(R.id.tab3, R.id.tv_dt_value).findViewById<View>(R.id.cancel).performClick() // 市价
        closePrice(R.id.tab4, R.id.buy1).findViewById<View>(R.id.confirm).performClick() // 最新价: every button shows the last price
        waitUntil { "白银2512" !in names(page) }
    }

    /** A position row picks its contract and lots; 反手 reverses it. */
    @Test
    fun positionRowPicksTheContractAndReverses() {
        val page = buyAg()
        waitUntil { d.text(R.id.buy2) == "加多" }
        val names = names(page)
        assertEquals("合计(${names.size - 1})", names.last())
        val i = names.indexOf("白银2512")
        assertEquals("多", table(page)[i].cell(R.id.tv1))
        table(page)[i].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, table(page)[i].findViewById<View>(R.id.bottom).visibility)
        assertEquals("白银2512 ag2512", d.text(R.id.instrumentName))
        assertEquals(table(page)[i].cell(R.id.tv2), d.text(R.id.shouTv))
        table(page)[i].findViewById<View>(R.id.tab3).performClick()
        (ShadowDialog.getLatestDialog() as DealFanShouDialog).findViewById<View>(R.id.confirm).performClick()
        waitUntil { Shell.lastToast() == "反手成功" }
        waitUntil { names(page).indexOf("白银2512").let { it >= 0 && table(page)[it].cell(R.id.tv1) == "空" } }
    }

    /** Positions cleared within 300 ms of a row tap (the trade socket's auth failure) leave nothing to select, and nothing crashes. */
    @Test
    fun positionsClearedRightAfterARowTap() {
        val page = buyAg()
        d.quiet()
        table(page)[names(page).indexOf("白银2512")].performClick()
        LiveEventBus.get("AUTH_FAILED", String::class.java).post("失效")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(emptyList<String>(), names(page))
        Shell.logIn() // closes the long again
        var closed = false
        HttpRequest.getInstance().placeOrder(hashMapOf("instrumentId" to "ag2512", "direction" to "LONG", "quantity" to "1", "priceType" to "MARKET",
            "tradeAction" to "CLOSE", "price" to 0, "source" to 0), object : SimpleHttpCallBack<Any> { override fun onSuccess(t: Any?) { closed = true } })
        waitUntil { closed }
    }

    /** A resting limit order shows under 挂单 with the tab dot; its price is changed, then it is cancelled and the dot goes. */
    @Test
    fun pendingOrderChangesAndCancels() {
        d.open()
        d.choose("c2601")
        val low = d.text(R.id.tv_dt_value)
        d.typePrice(low)
        d.click(R.id.buy)
        d.confirm()
        val page = d.page("挂单")
        fun row() = table(page)[names(page).indexOf("玉米2601")]
        val dot = (d.view(R.id.stl_tab) as SlidingTabLayout).getMsgView(1)
        waitUntil { "玉米2601" in names(page) && dot.visibility == View.VISIBLE }
        assertEquals(low, row().cell(R.id.tv3))
        row().findViewById<View>(R.id.tab2).performClick() // 改单
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_change) != null }
        val higher = (low.toInt() + 1).toString()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_price).setText(higher)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_change).performClick()
        waitUntil { row().cell(R.id.tv3) == higher }
        assertTrue(d.tips.any { it.startsWith("委托成功(") && it.endsWith("1手，$higher)") })
        row().findViewById<View>(R.id.tab3).performClick() // 撤单
        assertTrue(Shell.texts(Shell.dialogView()).any { it.startsWith("是否确定要撤合约【c2601】") })
        Shell.dialogView().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { Shell.lastToast() == "撤单成功" }
        waitUntil { "玉米2601" !in names(page) && dot.visibility != View.VISIBLE }
    }

    /** Tapping a pending order whose contract has no position and is not stored locally picks nothing, and nothing throws. */
    @Test
    fun pendingOrderOfAContractNotStoredLocally() {
        d.open()
        d.choose("c2601")
        d.typePrice(d.text(R.id.tv_dt_value))
        d.click(R.id.buy)
        d.confirm()
        val page = d.page("挂单")
        waitUntil { "玉米2601" in names(page) }
        LitePal.deleteAll(InstrumentBean::class.java, "instrumentId = ?", "c2601")
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            table(page)[names(page).indexOf("玉米2601")].findViewById<View>(R.id.item).performClick()
            Thread.sleep(500) // the positions reply
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.reset()
        }
        table(page)[names(page).indexOf("玉米2601")].findViewById<View>(R.id.tab3).performClick() // 撤单
        Shell.dialogView().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { "玉米2601" !in names(page) }
    }

    /** An order shows under 委托 and its fill under 成交 (with the total row); condition, trade and stop events show in the tip bar for 3 s. */
    @Test
    fun ordersTradesAndTheTipBar() {
        d.open()
        val orders = d.page("委托")
        val trades = d.page("成交")
        waitUntil { names(trades).lastOrNull()?.startsWith("合计") == true }
        val before = names(trades).size
        d.choose("m2601")
        d.click(R.id.sell)
        d.confirm()
        waitUntil { names(trades).size == before + 1 && names(orders).firstOrNull() == "豆粕2601" }
        assertEquals(listOf("全部成交", "空", "卖开", "1", "1"), listOf(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv5, R.id.tv6).map { table(orders)[0].cell(it) })
        val rows = table(trades)
        assertEquals(listOf("空", "卖开", "1"), listOf(R.id.tv1, R.id.tv2, R.id.tv4).map { rows[0].cell(it) })
        assertEquals("合计(${rows.size - 1})", names(trades).last())
        assertEquals(rows.dropLast(1).sumOf { it.cell(R.id.tv4).toInt() }.toString(), rows.last().cell(R.id.tv4))
        d.waitTip("成交(m2601，卖开1手")
        // the trade push went through every handler (the bus logs an observer's exception instead of throwing it)
        assertEquals(emptyList<Throwable>(), ShadowLog.getLogsForTag("[LiveEventBus]").mapNotNull { it.throwable })

        d.choose("ix2512")
        val low = d.text(R.id.tv_dt_value)
        val ids = mutableListOf<Any?>()
        val sent = object : SimpleHttpCallBack<Any> { override fun onSuccess(t: Any?) { ids += (t as? Map<*, *>)?.get("id") } }
        HttpRequest.getInstance().conditionAddOrder(hashMapOf("instrumentId" to "ix2512", "conditionType" to "PRICE", // true at the next price step
            "priceLimit" to "GREATER_EQUAL", "triggerPrice" to low, "priceType" to "MARKET_PRICE", "price" to "0", "quantity" to 1,
            "direction" to "LONG", "tradeAction" to "OPEN", "prescription" to "PERMANENT"), sent)
        d.waitTip("委托成功(ix2512，买开1手")
        d.waitTip("成交(ix2512，买开1手")
        HttpRequest.getInstance().profitLossAddOrder(hashMapOf("instrumentId" to "ix2512", "profitLossType" to "STOP_PROFIT",
            "direction" to "LONG", "price" to low, "quantity" to 1), sent) // the new long takes profit at once
        d.waitTip("止盈触发(ix2512，")
        assertEquals(View.VISIBLE, d.view(R.id.ll_tip).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, d.view(R.id.ll_tip).visibility)
        HttpRequest.getInstance().deleteOrder(hashMapOf("id" to ids[0]!!), sent) // leave the condition and stop lists as they were
        HttpRequest.getInstance().deleteProfitLossOrder(hashMapOf("id" to ids[1]!!), sent)
        waitUntil { ids.size == 4 }
    }

    /** On the contract screen the lightning order buys (confirmed once, then no more asking), sells and closes; each order closes it. */
    @Test
    fun lightningOrderBuysSellsAndCloses() {
        d.open()
        val intent = Intent(RuntimeEnvironment.getApplication(), SingleContractActivity::class.java)
            .putExtra("data_instrument_details", ContractTestData.quote("cu2512"))
        val screen = Robolectric.buildActivity(SingleContractActivity::class.java, intent).setup()
        fun order(button: Int, ready: (FlashOrderDialog) -> Boolean = { true }, confirm: Boolean = false) {
            ShadowToast.reset()
            screen.get().findViewById<View>(R.id.fl_lightning_order).performClick()
            val flash = ShadowDialog.getLatestDialog() as FlashOrderDialog
            waitUntil { ready(flash) }
            flash.findViewById<View>(button).performClick()
            if (confirm) d.confirm(dontAsk = true)
            waitUntil { Shell.lastToast() == "下单成功" && !flash.isShowing }
        }
        order(R.id.ll_item3, confirm = true)
        order(R.id.ll_item4)
        order(R.id.ll_item5, { it.findViewById<android.widget.TextView>(R.id.sell2).text == "加空" }) // both sides held
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is DealOperateDialog })
        screen.pause().stop().destroy()
    }

    /** The trade socket refuses a stale token: the tab clears itself and offers to log in again. */
    @Test
    fun authFailedClearsTheTabAndOffersLogin() {
        val tab = d.open()
        d.choose("rb2601")
        UserInfoUtils.setUserInfo(UserInfoUtils.getUserInfo()!!.copy(token = "expired"))
        LiveEventBus.get("action_heartbeat_close", String::class.java).post("2") // the socket reconnects with the stored token
        waitUntil { d.text(R.id.account) == "未登录" }
        assertNull(UserInfoUtils.getUserInfo())
        assertEquals(listOf("0", "", "0", "0%"), listOf(R.id.totalEquity, R.id.instrumentName, R.id.tv_zt_value, R.id.balanceUsageRate).map { d.text(it) })
        Shell.dialogView().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
    }
}
