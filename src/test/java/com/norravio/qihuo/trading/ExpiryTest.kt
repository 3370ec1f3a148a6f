package com.norravio.qihuo.trading

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.shell.Shell
import com.norravio.qihuo.trading.Deal.text
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.utils.UserInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExpiryTest {
    @get:Rule val deal = DealTab()

    /** The trade socket refuses a stale token: the tab clears itself and offers to log in again. */
    @Test
    fun authFailedClearsTheTabAndOffersLogin() {
        val tab = deal.open()
        Deal.choose(tab, "rb2601")
        UserInfoUtils.setUserInfo(UserInfoUtils.getUserInfo()!!.copy(token = "expired"))
        LiveEventBus.get("action_heartbeat_close", String::class.java).post("2") // the socket reconnects with the stored token
        TestServer.waitUntil { text(tab, R.id.account) == "未登录" }
        assertNull(UserInfoUtils.getUserInfo())
        assertEquals(listOf("0", "", "0", "0%"), listOf(R.id.totalEquity, R.id.instrumentName, R.id.tv_zt_value, R.id.balanceUsageRate).map { text(tab, it) })
        val dialog = Shell.dialogView()
        dialog.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }
}
