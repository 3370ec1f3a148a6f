package com.norravio.qihuo.shell

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.ui.MainActivity
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.ui.tab3.Tab3Fragment
import com.norravio.qihuo.utils.UserInfoUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the shell tests share: reading toasts and dialogs, and logging in through the login screen. */
object Shell {
    fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowToast.getTextOfLatestToast()?.let { return it }
        return ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() }
    }

    /** The content of the dialog shown last (AnyLayer and the pickers show real dialogs). */
    fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    fun texts(v: View): List<String> = all(v).filterIsInstance<TextView>().map { it.text.toString() }

    inline fun <reified A : Activity> start(intent: Intent = Intent()): A =
        Robolectric.buildActivity(A::class.java, intent.setClass(RuntimeEnvironment.getApplication(), A::class.java))
            .setup().get()

    /** The main screen with its 我的 tab chosen. */
    fun mineTab(): Pair<ActivityController<MainActivity>, Tab3Fragment> {
        TestServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().binding.nav.selectTab(2)
        return main to main.get().supportFragmentManager.fragments.filterIsInstance<Tab3Fragment>().single()
    }

    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Sets the shown wheels of the open date picker to the date and submits it. */
    fun pickDate(vararg ymd: Int) {
        val dialog = dialogView()
        all(dialog).filterIsInstance<NumberPicker>().filter { it.visibility == View.VISIBLE }.zip(ymd.toList()).forEach { (p, v) -> p.value = v }
        all(dialog).filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
    }

    /** Logs in as the seeded account the way a user does, on the login screen. */
    fun logIn() {
        TestServer.start()
        val login = start<LoginActivity>(Intent().putExtra("type", ""))
        login.binding.etPhone.setText("800001")
        login.binding.etPwd.setText("123456")
        login.binding.btnLogin.performClick()
        TestServer.waitUntil { login.isFinishing }
        checkNotNull(UserInfoUtils.getUserInfo())
    }
}
