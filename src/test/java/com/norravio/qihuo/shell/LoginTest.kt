/*
 * Walks LoginActivity through its checks against the test server: empty account, empty password,
 * the eye toggle, a wrong password, then the right one. The correct login finishes the screen,
 * stores the user and posts true under the dealrefresh LiveEventBus key. With the remember box
 * ticked, the next start fills both fields.
 */
package com.norravio.qihuo.shell

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.shell.Shell.lastToast
import com.norravio.qihuo.shell.Shell.start
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.utils.UserInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun logsInAndRemembersThePassword() {
        TestServer.start()
        var refreshed = false
        // The observer is set before the screen, so the post on login is caught.
        LiveEventBus.get("dealrefresh", Boolean::class.java).observeForever { refreshed = it }
        val login = start<LoginActivity>(Intent().putExtra("type", ""))
        val b = login.binding
        b.btnLogin.performClick()
        assertEquals("请输入交易账号", lastToast())
        b.etPhone.setText("800001")
        b.btnLogin.performClick()
        assertEquals("请输入登录密码", lastToast())
        // The eye shows the password as plain text.
        b.ivEya.performClick()
        assertTrue(b.etPwd.transformationMethod is HideReturnsTransformationMethod)
        // Ticking this box is what makes the second start refill the password.
        b.tvCheck.performClick()
        b.etPwd.setText("654321")
        b.btnLogin.performClick()
        // The server answers asynchronously, so the toast is polled.
        TestServer.waitUntil { lastToast() == "账号或密码错误" }
        b.etPwd.setText("123456")
        b.btnLogin.performClick()
        TestServer.waitUntil { login.isFinishing }
        assertEquals("模拟账户", UserInfoUtils.getUserInfo()!!.username)
        assertTrue(refreshed)
        // the next visit fills in the account and the remembered password
        val again = start<LoginActivity>(Intent().putExtra("type", ""))
        assertEquals("800001", again.binding.etPhone.text.toString())
        assertEquals("123456", again.binding.etPwd.text.toString())
    }
}
