package com.norravio.qihuo.trading

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.trading.Deal.text
import com.norravio.qihuo.trading.Deal.view
import com.norravio.qihuo.ui.tab2.DealSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseTest {
    @get:Rule val deal = DealTab()

    /** The contract comes from the search screen or from the quotes tab; while locked neither changes it. */
    @Test
    fun searchPicksTheContractAndTheLockKeepsIt() {
        val tab = deal.open()
        view(tab, R.id.instrumentName).performClick()
        val intent = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(DealSearchActivity::class.java.name, intent.component!!.className)
        val search = Robolectric.buildActivity(DealSearchActivity::class.java, intent).setup().get()
        search.findViewById<EditText>(R.id.et_search).setText("螺纹")
        Deal.rows(search.findViewById<RecyclerView>(R.id.rv_list)).first().performClick()
        TestServer.waitUntil { text(tab, R.id.instrumentName) == "螺纹钢2601 rb2601" && text(tab, R.id.buy1) != "0" }

        view(tab, R.id.lock).performClick()
        val gold = InstrumentValueBean().apply { instrumentId = "au2512"; instrumentName = "黄金2512" }
        LiveEventBus.get("action_jump_to_tab_deal", InstrumentValueBean::class.java).post(gold)
        TestServer.waitUntil { true }
        assertEquals("螺纹钢2601 rb2601", text(tab, R.id.instrumentName))
        view(tab, R.id.lock).performClick()
        LiveEventBus.get("action_jump_to_tab_deal", InstrumentValueBean::class.java).post(gold)
        TestServer.waitUntil { text(tab, R.id.instrumentName) == "黄金2512 au2512" }
    }
}
