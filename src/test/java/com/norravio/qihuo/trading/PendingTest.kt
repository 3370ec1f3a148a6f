package com.norravio.qihuo.trading

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.shell.Shell
import com.norravio.qihuo.trading.Deal.rows
import com.norravio.qihuo.trading.Deal.text
import com.norravio.qihuo.trading.Deal.view
import com.norravio.qihuo.ui.tab2.dialog.DealOperateDialog
import com.norravio.qihuo.ui.tab2.fragment.GuaDanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PendingTest {
    @get:Rule val deal = DealTab()

    /** A resting limit order shows under 挂单 with the tab dot; its price is changed, then it is cancelled and the dot goes. */
    @Test
    fun pendingOrderChangesAndCancels() {
        val tab = deal.open()
        Deal.choose(tab, "c2601")
        val low = text(tab, R.id.tv_dt_value)
        Deal.typePrice(tab, low)
        view(tab, R.id.buy).performClick()
        (ShadowDialog.getLatestDialog() as DealOperateDialog).findViewById<View>(R.id.confirm).performClick()

        val page = tab.childFragmentManager.fragments.filterIsInstance<GuaDanFragment>().first().requireView()
        val left = page.findViewById<ListView>(R.id.lv_left)
        val right = page.findViewById<RecyclerView>(R.id.lv_data_recycler)
        fun row() = rows(right)[rows(left).indexOfFirst { it.findViewById<TextView>(R.id.tv_left).text == "玉米2601" }]
        val dot = (view(tab, R.id.stl_tab) as SlidingTabLayout).getMsgView(1)
        TestServer.waitUntil { rows(left).any { it.findViewById<TextView>(R.id.tv_left).text == "玉米2601" } && dot.visibility == View.VISIBLE }
        assertEquals(low, row().findViewById<TextView>(R.id.tv3).text.toString())

        row().findViewById<View>(R.id.tab2).performClick() // 改单
        TestServer.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_change) != null }
        val change = ShadowDialog.getLatestDialog()
        val higher = (low.toInt() + 1).toString()
        change.findViewById<EditText>(R.id.et_price).setText(higher)
        change.findViewById<View>(R.id.tv_change).performClick()
        TestServer.waitUntil { row().findViewById<TextView>(R.id.tv3).text.toString() == higher }
        assertTrue(deal.tips.any { it.startsWith("委托成功(") && it.endsWith("1手，$higher)") })

        row().findViewById<View>(R.id.tab3).performClick() // 撤单
        val confirm = Shell.dialogView()
        assertTrue(Shell.texts(confirm).any { it.startsWith("是否确定要撤合约【c2601】") })
        confirm.findViewById<View>(R.id.tv_confirm).performClick()
        TestServer.waitUntil { Shell.lastToast() == "撤单成功" }
        TestServer.waitUntil { rows(left).none { it.findViewById<TextView>(R.id.tv_left).text == "玉米2601" } }
        TestServer.waitUntil { dot.visibility != View.VISIBLE }
    }
}
