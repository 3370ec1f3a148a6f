/*
 * Exercises the single-contract screen through its header controls against TestServer. The first
 * test starts logged out to see the star lead to login. It then logs in and seeds one stored
 * favourite so the picker has a row, and goes on to toggle the star, switch contract, open the
 * K-line tab and search, and hand the contract on to 交易. The second test opens the lightning-order
 * dialog and looks for a price near au2512's last price.
 */
package com.norravio.qihuo.contract

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.OptionalBean
import com.norravio.qihuo.dao.InstrumentValueDao
import com.norravio.qihuo.dao.OptionalBeanDao
import com.norravio.qihuo.shell.Shell
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.ui.tab1.SearchActivity
import com.norravio.qihuo.ui.tab1.contract.fragment.TabContract2Fragment
import com.norravio.qihuo.ui.tab2.dialog.FlashOrderDialog
import com.norravio.qihuo.utils.UserInfoUtils
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The contract screen: header, favourite star, the favourites picker, search, 交易, and the lightning order. */
@RunWith(RobolectricTestRunner::class)
class ContractScreenTest {
    @Test
    fun headerStarPickerSearchAndTrade() {
        // With no user, the star acts as a login gate instead of a toggle.
        UserInfoUtils.setUserInfo(null)
        val guest = ContractTestData.open("au2512")
        guest.binding.ivCustomSelect.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)

        Shell.logIn()
        // a favourite the quotes tab stored before
        OptionalBeanDao.deleteAll()
        OptionalBeanDao.save(OptionalBean(instrumentId = "ag2512"))
        InstrumentValueDao.save(ContractTestData.quote("ag2512"))
        val screen = ContractTestData.open("au2512")
        val b = screen.binding
        assertEquals(listOf("黄金2512", "au2512"), listOf(b.tvOptional.text.toString(), b.tvCode.text.toString()))
        assertEquals(View.VISIBLE, b.ivMain.visibility)

        b.ivCustomSelect.performClick()
        // The star's add and remove go through the server, so the test waits for the stored
        // favourite to change before reading the toast.
        TestServer.waitUntil { OptionalBeanDao.isExistOptional("au2512") }
        assertEquals("已添加到自选", Shell.lastToast())
        b.ivCustomSelect.performClick()
        TestServer.waitUntil { !OptionalBeanDao.isExistOptional("au2512") }
        assertEquals("已取消自选", Shell.lastToast())

        // the picker switches the screen to another favourite; the K-line tab then shows that one alone
        b.llSelectInstrument.performClick()
        val list = Shell.dialogView().findViewById<RecyclerView>(R.id.rv_select)
        TestServer.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("白银2512", b.tvOptional.text.toString())
        b.llItem2.performClick()
        // Tag 1 is the K-line tab. Waiting until it resumes lets the visible-fragment check see it
        // as the only visible fragment.
        TestServer.waitUntil { screen.supportFragmentManager.findFragmentByTag("1")?.isResumed == true }
        val shown = screen.supportFragmentManager.fragments.filter { it.isVisible }
        // single() fails if any other fragment is still visible beside the K-line tab.
        assertEquals("ag2512", (shown.single() as TabContract2Fragment).instrumentValueBean!!.instrumentId)

        b.ivSearch.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        var handedOn: InstrumentValueBean? = null
        LiveEventBus.get("action_jump_to_tab_deal", InstrumentValueBean::class.java).observeForever { handedOn = it }
        b.llItem3.performClick()
        // The hand-off is an event, so it is observed before the click. The screen is finishing
        // once the event is posted.
        TestServer.waitUntil { handedOn != null }
        assertEquals("ag2512", handedOn!!.instrumentId)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun lightningOrderOpensTheOrderDialog() {
        Shell.logIn()
        val screen = ContractTestData.open("au2512")
        screen.binding.flLightningOrder.performClick()
        assertTrue(screen.flashOrderDialog!!.isShowing)
        assertTrue(ShadowDialog.getLatestDialog() is FlashOrderDialog)
        // the dialog trades this contract: its prices are au2512's
        val last = ContractTestData.quote("au2512").lastPrice!!
        // The test passes if any shown number is within 5% of the last price. For a last price of
        // 500, that is anything between 475 and 525.
        assertTrue(Shell.texts(Shell.dialogView()).any { text -> text.toDoubleOrNull()?.let { abs(it - last) < last * 0.05 } == true })
    }
}
