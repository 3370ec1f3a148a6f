package com.norravio.qihuo.trading

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.contract.ContractTestData
import com.norravio.qihuo.shell.Shell
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity
import com.norravio.qihuo.ui.tab2.dialog.DealOperateDialog
import com.norravio.qihuo.ui.tab2.dialog.FlashOrderDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FlashOrderTest {
    @get:Rule val deal = DealTab()

    /** On the contract screen the lightning order buys (confirmed once, then no more asking), sells and closes; each order closes it. */
    @Test
    fun buysSellsAndCloses() {
        deal.open()
        val intent = Intent(RuntimeEnvironment.getApplication(), SingleContractActivity::class.java)
            .putExtra("data_instrument_details", ContractTestData.quote("cu2512"))
        val screen = Robolectric.buildActivity(SingleContractActivity::class.java, intent).setup()
        fun flash(): FlashOrderDialog {
            ShadowToast.reset()
            screen.get().findViewById<View>(R.id.fl_lightning_order).performClick()
            return ShadowDialog.getLatestDialog() as FlashOrderDialog
        }
        fun placed(dialog: FlashOrderDialog) = TestServer.waitUntil { Shell.lastToast() == "下单成功" && !dialog.isShowing }

        var dialog = flash()
        dialog.findViewById<View>(R.id.ll_item3).performClick()
        val confirm = ShadowDialog.getLatestDialog() as DealOperateDialog
        assertEquals("买入开仓", Shell.texts(confirm.window!!.decorView).first { it.endsWith("开仓") })
        confirm.findViewById<View>(R.id.ll_close_dialog).performClick()
        confirm.findViewById<View>(R.id.confirm).performClick()
        placed(dialog)

        dialog = flash()
        dialog.findViewById<View>(R.id.ll_item4).performClick()
        placed(dialog)

        dialog = flash()
        TestServer.waitUntil { dialog.findViewById<TextView>(R.id.sell2).text == "加空" } // both sides held
        dialog.findViewById<View>(R.id.ll_item5).performClick()
        placed(dialog)
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is DealOperateDialog })
        screen.pause().stop().destroy()
    }
}
