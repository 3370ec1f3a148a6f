/*
 * Renders one instrument row through HeadHqUtils with no screen at all. A holder inflates the row
 * layout, and setHeadIsShow works from an empty sequence map to give which columns show. render
 * feeds a bean with a previous settlement of 3000 and a chosen last price. It returns the seven
 * texts plus the colours of the first three cells and the badge drawable of the third.
 */
package com.norravio.qihuo.quotes

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.qihuo.R
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.utils.HeadHqUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /** HeadHqUtils: the seven default columns' texts, and red up / green down / grey flat with the matching 涨跌幅 badge. */
    @Test
    fun headColumnValuesAndColours() {
        val app = RuntimeEnvironment.getApplication()
        // The FrameLayout only supplies layout params; attachToRoot false keeps the row detached.
        val holder = BaseViewHolder(LayoutInflater.from(app).inflate(R.layout.instrument_item, FrameLayout(app), false))
        // LinkedHashMap keeps insertion order, the order in which the seven cells are filled.
        val seq = LinkedHashMap<Int, String>()
        val show = HeadHqUtils.setHeadIsShow(seq)
        fun render(last: Double): List<Any> {
            HeadHqUtils.getComputeOfAdapterItem(seq, show, holder, InstrumentValueBean(lastPrice = last, preSettlementPrice = 3000.0,
                priceTick = "1", volume = 2345678, openInterest = 123456.0, preClosePrice = 2990.0))
            val cells = Quotes.cols.map { holder.getView<TextView>(it) }
            return cells.map { it.text.toString() } + cells[0].currentTextColor + cells[1].currentTextColor +
                cells[2].currentTextColor + shadowOf(cells[2].background).createdFromResId
        }
        val red = Color.parseColor("#FF2525"); val green = Color.parseColor("#27B148"); val grey = Color.parseColor("#666666")
        // 3012 against 3000: change 12, and 12 / 3000 = 0.4%; volume 2345678 reads 234.57 in units
        // of 万. A rise gives red text and a red badge with white text.
        assertEquals(listOf("3012", "12", "0.4%", "234.57万", "123456", "2990", "3000", red, red, Color.WHITE, R.drawable.shape_red_3_bg), render(3012.0))
        // 2970: change -30, and -30 / 3000 = -1%; a fall turns text and badge green.
        assertEquals(listOf("2970", "-30", "-1%", "234.57万", "123456", "2990", "3000", green, green, Color.WHITE, R.drawable.shape_green_3_bg), render(2970.0))
        // Flat at 3000: change 0 shows 0.00%, and all three cells and the bordered badge are grey.
        assertEquals(listOf("3000", "0", "0.00%", "234.57万", "123456", "2990", "3000", grey, grey, grey, R.drawable.shape_border_gray_3_bg), render(3000.0))
    }
}
