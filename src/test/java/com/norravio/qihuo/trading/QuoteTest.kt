package com.norravio.qihuo.trading

import android.view.View
import android.view.ViewGroup
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.trading.Deal.text
import com.norravio.qihuo.trading.Deal.view
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuoteTest {
    @get:Rule val deal = DealTab()

    /** Live ticks fill the panel; the lots keypad types the lots and the price keypad a limit price. */
    @Test
    fun ticksFillThePanelAndTheKeypadsTypeLotsAndPrice() {
        val tab = deal.open()
        Deal.choose(tab, "i2601")
        val high = text(tab, R.id.tv_zt_value).toDouble()
        val low = text(tab, R.id.tv_dt_value).toDouble()
        val ask = { text(tab, R.id.tv_my_value).toDouble() }
        TestServer.waitUntil { ask() in low..high && text(tab, R.id.tv_zg_value).toDouble() >= text(tab, R.id.tv_zd_value).toDouble() }

        view(tab, R.id.shouTv).performClick()
        val lots = view(tab, R.id.keyboardShou)
        assertEquals(View.VISIBLE, (lots as ViewGroup).getChildAt(0).visibility)
        lots.findViewById<View>(R.id.delete).performClick()
        lots.findViewById<View>(R.id.one).performClick()
        lots.findViewById<View>(R.id.two).performClick()
        assertEquals("12", text(tab, R.id.shouTv))

        view(tab, R.id.priceLl).performClick()
        val price = view(tab, R.id.keyboardShare)
        assertEquals(View.GONE, (lots as ViewGroup).getChildAt(0).visibility)
        for (k in listOf(R.id.seven, R.id.eight, R.id.zero, R.id.dot, R.id.five)) price.findViewById<View>(k).performClick()
        assertEquals("780.5", text(tab, R.id.priceLl))
        assertEquals("780.5", text(tab, R.id.buy1))
        assertEquals("780.5", text(tab, R.id.sell1))
        price.findViewById<View>(R.id.add).performClick() // one tick of 0.5 up
        assertEquals("781.0", text(tab, R.id.priceLl))
    }

    /** The buttons' prices follow the price type: queue at one's own side, opposite across, market at the limits, last price. */
    @Test
    fun orderPricePerPriceTypeAndDirection() {
        val tab = deal.open()
        Deal.choose(tab, "i2601")
        val keys = view(tab, R.id.keyboardShare)
        fun press(id: Int) = keys.findViewById<View>(id).performClick()
        fun shown(id: Int) = text(tab, id)
        press(R.id.tab1) // 排队价
        assertEquals(listOf(shown(R.id.tv_maiy_value), shown(R.id.tv_my_value)), listOf(shown(R.id.buy1), shown(R.id.sell1)))
        assertEquals("排队价", shown(R.id.priceLl))
        press(R.id.tab2) // 对手价
        assertEquals(listOf(shown(R.id.tv_my_value), shown(R.id.tv_maiy_value)), listOf(shown(R.id.buy1), shown(R.id.sell1)))
        press(R.id.tab3) // 市价
        assertEquals(listOf(shown(R.id.tv_zt_value), shown(R.id.tv_dt_value)), listOf(shown(R.id.buy1), shown(R.id.sell1)))
        press(R.id.tab4) // 最新价
        assertEquals(shown(R.id.buy1), shown(R.id.sell1))
    }
}
