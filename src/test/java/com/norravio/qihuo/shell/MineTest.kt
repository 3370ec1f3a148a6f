package com.norravio.qihuo.shell

import com.norravio.qihuo.TestServer
import com.norravio.qihuo.shell.Shell.dialogView
import com.norravio.qihuo.shell.Shell.mineTab
import com.norravio.qihuo.shell.Shell.lastToast
import com.norravio.qihuo.shell.Shell.logIn
import com.norravio.qihuo.shell.Shell.pickDate
import com.norravio.qihuo.shell.Shell.start
import com.norravio.qihuo.shell.Shell.texts
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.ui.tab3.FinalStatementActivity
import com.norravio.qihuo.ui.tab3.MyCapitalActivity
import com.norravio.qihuo.utils.UserInfoUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The 我的 tab and the screens it opens: capital details, settlement statements, log out. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val money = Regex("-?\\d+\\.\\d{2}")

    @Test
    fun mineTabShowsTheAccountOnceLoggedIn() {
        val (main, tab) = mineTab()
        val b = tab.binding
        assertEquals("点击登录/注册", b.tvUserName.text.toString())
        assertEquals("登录明川财富享受个性化服务", b.tvDescribe.text.toString())
        assertEquals("V 1.0.0", b.tvVersion.text.toString())
        b.llZijin.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
        logIn()
        main.pause().resume()
        assertEquals("模拟账户", b.tvUserName.text.toString())
        assertEquals("800001", b.tvDescribe.text.toString())
        TestServer.waitUntil { b.tvValue3.text.contains("\n") && b.tvValue1.text != "" }
        assertTrue(b.tvValue1.text.matches(money) && b.tvValue2.text.matches(money))
    }

    @Test
    fun logOutClearsTheUser() {
        logIn()
        val b = mineTab().second.binding
        TestServer.waitUntil { b.tvValue3.text.contains("\n") && b.tvValue1.text != "" }
        b.llReturn.performClick()
        val dialog = dialogView()
        assertTrue("退出登录" in texts(dialog))
        dialog.findViewById<android.view.View>(com.norravio.qihuo.R.id.tv_confirm).performClick()
        assertNull(UserInfoUtils.getUserInfo())
        assertEquals("点击登录/注册", b.tvUserName.text.toString())
        assertEquals(listOf("0", "0", "0"), listOf(b.tvValue1, b.tvValue2, b.tvValue3).map { it.text.toString() })
    }

    @Test
    fun capitalDetailsShowTheTradingDayAndFigures() {
        logIn()
        val b = start<MyCapitalActivity>().binding
        TestServer.waitUntil { b.tvValue12.text != "" && b.tvValue1.text != "" }
        assertEquals("资金详情", b.header.tvTitle.text.toString())
        assertEquals(tradingDay().format(DateTimeFormatter.ISO_LOCAL_DATE), b.tvValue1.text.toString())
        val figures = listOf(b.tvValue2, b.tvValue3, b.tvValue4, b.tvValue5, b.tvValue6, b.tvValue7, b.tvValue8,
            b.tvValue9, b.tvValue10, b.tvValue11, b.tvValue12).map { it.text.toString().toDouble() }
        assertTrue(figures[0] > 0 && figures[9] > 0)
    }

    @Test
    fun statementOfADayOpensInTheReader() {
        logIn()
        val screen = start<FinalStatementActivity>()
        val b = screen.binding
        b.llDate.performClick()
        pickDate(2001, 3, 5)
        assertEquals("2001-03-05", b.tvDate.text.toString())
        b.tvQuery.performClick()
        TestServer.waitUntil { lastToast() == "没有数据" }
        // the seeded account traded on the weekday before the current trading day
        var day = tradingDay().minusDays(1)
        while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.minusDays(1)
        b.llDate.performClick()
        pickDate(day.year, day.monthValue, day.dayOfMonth)
        b.tvQuery.performClick()
        TestServer.waitUntil { b.flContainer.childCount > 0 }
        assertTrue(texts(b.flContainer).single().contains(".xlsx\n"))
        b.tvItem3.performClick()
        assertEquals(day.toString().substring(0, 7), b.tvDate.text.toString())
    }

    private fun tradingDay(): LocalDate {
        val reply = OkHttpClient().newCall(Request.Builder()
            .url("http://" + System.getProperty("qihuo.server") + "/mkdata/futures/current/trading/day/query").build()).execute()
        return LocalDate.parse(JSONObject(reply.body!!.string()).getString("data"), DateTimeFormatter.BASIC_ISO_DATE)
    }
}
