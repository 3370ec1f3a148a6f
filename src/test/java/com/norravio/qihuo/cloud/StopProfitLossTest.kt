/*
 * Drives the stop-profit and stop-loss screens on a real position and checks both their figures
 * and the orders the server stores. Before each test the account logs in and saves two instrument
 * rows: rb2601 with tick 1 and multiple 10, and au2512 with tick 0.02 and multiple 1000. The price
 * defaults and estimates asserted below are built on those values. Positions come from
 * Cloud.position, which opens one when the account holds none.
 */
package com.norravio.qihuo.cloud

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.shell.Shell
import com.norravio.qihuo.ui.tab2.bean.DealListBean
import com.norravio.qihuo.ui.tab2.dialog.ReminderDialog
import com.norravio.qihuo.ui.tab2.stop.StopLossProfitManageActivity
import com.norravio.qihuo.ui.tab2.stop.StopProfitLossActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.math.RoundingMode

/** Stop-loss / stop-profit (止盈止损) on a position, and their management. */
@RunWith(RobolectricTestRunner::class)
class StopProfitLossTest {
    @Before
    fun login() {
        Cloud.login()
        Cloud.instrument("rb2601", "螺纹钢2601", "1", 10)
        Cloud.instrument("au2512", "黄金2512", "0.02", 1000)
    }

    /** As the positions row's 止盈止损 action opens it: StopProfitLossActivity.start(ctx, bean). */
    private fun open(bean: DealListBean) = Robolectric.buildActivity(StopProfitLossActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StopProfitLossActivity::class.java)
            .putExtra("bean", bean).putExtra("modify_id", "-1").putExtra("is_edit", false).putExtra("index", 0)).setup().get()

    private fun StopProfitLossActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Empty lots are refused with a toast, and the loading dialog shown for the price check closes. */
    private fun StopProfitLossActivity.refusesEmptyLots() {
        // Keeps the lots text so it can be put back after the check.
        val lots = text(R.id.et_num)
        findViewById<TextView>(R.id.et_num).text = ""
        findViewById<View>(R.id.tv_add).performClick()
        // The toast follows a server round trip, so it is waited for instead of read at once.
        TestServer.waitUntil { Shell.lastToast() == "请输入手数" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        findViewById<TextView>(R.id.et_num).text = lots
    }

    @Test
    fun setsAStopLossOnAPosition() {
        val pos = Cloud.position("rb2601", "LONG")
        val screen = open(pos)
        // tv_new_price shows -- until a quote arrives.
        TestServer.waitUntil { screen.text(R.id.tv_new_price) != "--" }
        // Lots start as the position's available volume.
        assertEquals(pos.availableVolume, screen.text(R.id.et_num))
        screen.refusesEmptyLots()
        // a price well below the market, so the order waits
        val price = (screen.text(R.id.et_price).toInt() - 1000).toString()
        screen.findViewById<TextView>(R.id.et_price).text = price
        screen.findViewById<View>(R.id.tv_add).performClick()
        TestServer.waitUntil { screen.isFinishing }
        val o = Cloud.profitLossOrders().first()
        // No type button was clicked, so a LONG position's order goes out as STOP_LOSS.
        assertEquals(listOf("rb2601", "LONG", "STOP_LOSS", price, pos.availableVolume, "RUNNING"),
            listOf(o.instrumentId, o.direction, o.profitLossType, o.price, o.quantity, o.status))
    }

    /** Rule: the price starts one tick from the average on the losing or winning side; estimate = diff*lots*multiple, rate vs margin. */
    @Test
    fun defaultPriceIsOneTickFromTheAverageAndTheEstimateFollows() {
        val long = Cloud.position("rb2601", "LONG")
        var screen = open(long)
        val avg = screen.text(R.id.tv_average_price).toBigDecimal()
        // Switching to stop profit moves the price to the winning side, one tick above the average
        // for a long. An average of 3500 gives 3501.
        screen.findViewById<View>(R.id.rl_stop_profit).performClick()
        assertEquals((avg + BigDecimal.ONE).toString(), screen.text(R.id.et_price))
        // With 3 lots: 1 tick × 3 × 10 = 30, shown as 30元. The rate is that amount over the
        // margin, as a percentage rounded half up, so 30 over a margin of 1200 is 2.5, shown as
        // 3%.
        val profit = 1.0 * long.availableVolume.toInt() * 10 // one tick * lots * multiple
        assertEquals("${profit.toInt()}元", screen.text(R.id.tv_price))
        assertEquals("${BigDecimal(profit / long.margin.toDouble() * 100).setScale(0, RoundingMode.HALF_UP)}%", screen.text(R.id.tv_rate))

        val short = Cloud.position("au2512", "SHORT")
        screen = open(short)
        // A short position opens on the stop-loss side, one 0.02 tick above its average.
        assertEquals((screen.text(R.id.tv_average_price).toBigDecimal() + BigDecimal("0.02")).toString(), screen.text(R.id.et_price))
        // The losing side's estimate is negative: 0.02 × 1000 × lots, so 2 lots show -40.00元.
        assertEquals("-${20 * short.availableVolume.toInt()}.00元", screen.text(R.id.tv_price))
        // a lone decimal point counts as an empty price
        screen.findViewById<TextView>(R.id.et_price).text = ""
        val empty = screen.text(R.id.tv_price)
        screen.findViewById<TextView>(R.id.et_price).text = "."
        assertEquals(empty, screen.text(R.id.tv_price))
    }

    @Test
    fun managesStopOrders() {
        val pos = Cloud.position("rb2601", "LONG")
        // A stop profit 1000 above the average open price keeps a LONG position's order from
        // firing, so it shows as running.
        val far = (pos.averageOpeningPrice.toDouble() + 1000).toInt().toString()
        val id = (Cloud.call<Any> { HttpRequest.getInstance().profitLossAddOrder(hashMapOf("profitLossType" to "STOP_PROFIT",
            "price" to far, "quantity" to "1", "instrumentId" to "rb2601", "direction" to "LONG"), it) } as Map<*, *>)["id"]

        var manage = Robolectric.buildActivity(StopLossProfitManageActivity::class.java).setup().get()
        var list = manage.findViewById<RecyclerView>(R.id.rv_list)
        fun row() = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The ?. makes a missing view read as the text "null" instead of throwing.
        fun text(id: Int) = row().findViewById<TextView>(id)?.text.toString()
        TestServer.waitUntil { list.childCount > 0 && text(R.id.inservice) == "运行中" }
        // 触发价 shows the trigger price, and 类型：止盈 stands for STOP_PROFIT.
        assertEquals(listOf("螺纹钢2601", "触发价：$far", "手数：1", "类型：止盈"),
            listOf(text(R.id.title), text(R.id.price), text(R.id.shouNum), text(R.id.typeTv)))

        // tab2 pauses the order, and its status turns to 暂停.
        row().findViewById<View>(R.id.tab2).performClick()
        TestServer.waitUntil { text(R.id.inservice) == "暂停" }

        // tab1 finishes the list and starts the editor, whose intent is replayed below.
        row().findViewById<View>(R.id.tab1).performClick()
        TestServer.waitUntil { manage.isFinishing }
        val edit = Robolectric.buildActivity(StopProfitLossActivity::class.java, shadowOf(manage).nextStartedActivity).setup().get()
        // Edit mode changes the title to 编辑止盈止损 and the button to 确定修改.
        assertEquals("编辑止盈止损" to "确定修改", edit.text(R.id.tv_title) to edit.text(R.id.tv_add))
        // Empty lots are refused in edit mode as well.
        edit.refusesEmptyLots()
        // Five above the old price, still far above the market.
        val newPrice = (far.toInt() + 5).toString()
        edit.findViewById<TextView>(R.id.et_price).text = newPrice
        edit.findViewById<View>(R.id.tv_add).performClick()
        TestServer.waitUntil { edit.isFinishing }
        // The edit keeps the id; only the price changes.
        assertEquals(newPrice, Cloud.profitLossOrders().first { it.id == id }.price)

        manage = Robolectric.buildActivity(StopLossProfitManageActivity::class.java).setup().get()
        list = manage.findViewById(R.id.rv_list)
        // row() and text() read the reassigned list, so they now look at the new activity's rows.
        // The wait holds until the edited price appears.
        TestServer.waitUntil { list.childCount > 0 && text(R.id.price) == "触发价：$newPrice" }
        row().findViewById<View>(R.id.tab3).performClick()
        // Waiting on the dialog's type makes sure the click goes to the delete reminder and not to
        // an earlier dialog.
        TestServer.waitUntil { ShadowDialog.getLatestDialog() is ReminderDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTv).performClick()
        // The order has to disappear from the server's list.
        TestServer.waitUntil { Cloud.profitLossOrders().none { it.id == id } }
    }
}
