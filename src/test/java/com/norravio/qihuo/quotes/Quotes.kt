/*
 * Shared helpers for the quotes tests: they start activities through Robolectric, host a fragment
 * in a bare AppCompatActivity, log in through the app's HTTP client and drive lists with synthetic
 * touch events. host stores its activity controller in hostController, which quiet and tearDown
 * then use, so host (or tab1, which calls it) must run before either of them. tearDown clears that
 * field so the next test starts with no host. tab1 stores the server's trading day before showing
 * the tab, so the tab sees a later start of the same day. rows and cols turn bound rows into
 * strings the tests compare.
 */
package com.norravio.qihuo.quotes

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.blankj.utilcode.util.EncryptUtils
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.BourseBean
import com.norravio.qihuo.bean.UserInfoBean
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.utils.UserInfoUtils
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norravio.qihuo.App
import com.norravio.qihuo.R
import com.norravio.qihuo.ui.tab1.MainStrengthFragment
import com.norravio.qihuo.ui.tab1.OptionalFragment
import com.norravio.qihuo.ui.tab1.Tab1Fragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment

/** What the quotes tests share: starting screens and logging in through the HTTP login. */
object Quotes {
    /**
     * setup() runs create, start and resume and makes the activity visible, so the returned screen
     * is fully shown; the Intent names A itself as its target.
     */
    inline fun <reified A : Activity> start(): A =
        Robolectric.buildActivity(A::class.java, Intent(RuntimeEnvironment.getApplication(), A::class.java)).setup().get()

    /** Shows a fragment in a plain activity, as the main screen's pager would. */
    fun <F : Fragment> host(f: F): F {
        // A bare host activity; android.R.id.content is its content root, and commitNow attaches
        // the fragment before returning, so its views exist at once.
        val c = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        hostController = c
        c.get().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f
    }
    /**
     * Null before host runs and after tearDown; quiet and the tests' hostController!! calls throw
     * a NullPointerException when no host is live.
     */
    var hostController: ActivityController<AppCompatActivity>? = null

    /** After a test: the host goes away (its fragments leave the EventBus) and the market socket stops the ticks, so later tests get none. */
    fun tearDown() {
        // A test that never hosted a fragment has nothing to take down.
        val c = hostController ?: return
        // Cleared before the calls below, so an exception in them still leaves no controller for
        // the next test.
        hostController = null
        (c.get().application as App).marketWebSocketClient.unSubScribe()
        c.destroy()
    }

    /** Pauses the host so the lists take no more ticks, and lets ticks already under way land. */
    fun quiet() {
        hostController!!.pause()
        // Real time passes here, which ticks under way need, and idling the main looper afterwards
        // runs whatever they posted to it.
        Thread.sleep(1300)
        ShadowLooper.idleMainLooper()
    }

    /** The quotes tab as the app opens it on a later start of the server's trading day (so it loads the files once), once its first list has loaded. */
    fun tab1(): Tab1Fragment {
        TestServer.start()
        var day: String? = null
        // queryDay answers through a callback; day stays null until onSuccess, and waitUntil polls
        // for it.
        HttpRequest.getInstance().queryDay(object : SimpleHttpCallBack<String?> { override fun onSuccess(t: String?) { day = t } })
        TestServer.waitUntil { day != null }
        // Storing the server's own day before the fragment starts is what makes this a later start
        // of the same day.
        BourseBean(tradingDay = day).save()
        val tab1 = host(Tab1Fragment())
        // The main list's adapter holding data marks the end of the first load.
        TestServer.waitUntil { main(tab1).instrumentAdapter.data.isNotEmpty() }
        return tab1
    }

    /**
     * single() throws unless exactly one fragment of that type is attached to the tab.
     */
    fun main(tab1: Tab1Fragment) = tab1.childFragmentManager.fragments.filterIsInstance<MainStrengthFragment>().single()
    fun optional(tab1: Tab1Fragment) = tab1.childFragmentManager.fragments.filterIsInstance<OptionalFragment>().single()

    /** The texts of a list's rows, one "name code col1..col7" line per bound row. */
    fun rows(rv: RecyclerView): List<String> = (0 until rv.childCount).map { i ->
        val v = rv.getChildAt(i)
        (listOf(R.id.tv_name, R.id.tv_code) + cols).joinToString(" ") { v.findViewById<TextView>(it).text }
    }
    /**
     * The seven column view ids in display order; RulesTest reads the same cells through this
     * list.
     */
    val cols = listOf(R.id.tv_item1, R.id.tv_item2, R.id.tv_item3, R.id.tv_item4, R.id.tv_item5, R.id.tv_item6, R.id.tv_item7)

    /** Logs in the seeded account 800001 with its password encrypted as LoginActivity does, and stores the user. */
    fun logIn() {
        TestServer.start()
        // AES in CFB mode with PKCS7 padding, key and IV given as strings; the cipher bytes are
        // sent Base64-encoded with the DEFAULT flags.
        val pwd = EncryptUtils.encryptAES("123456".toByteArray(), "YOUR_AES_KEY2024".toByteArray(), "AES/CFB/PKCS7Padding", "3kg15rm60jf08xje".toByteArray())
        var user: UserInfoBean? = null
        HttpRequest.getInstance().login(hashMapOf("account" to "800001", "password" to Base64.encodeToString(pwd, Base64.DEFAULT), "client" to 2),
            object : SimpleHttpCallBack<UserInfoBean> { override fun onSuccess(t: UserInfoBean?) { user = t } })
        TestServer.waitUntil { user != null }
        // Screens started after this read the logged-in user from UserInfoUtils.
        UserInfoUtils.setUserInfo(user)
    }

    /** Long-presses row [from] of [rv] and drags it with the finger onto row [to], as a user reorders a list. */
    fun drag(rv: RecyclerView, from: Int, to: Int) {
        // The !! requires row from to be bound and laid out in the list.
        val row = rv.findViewHolderForAdapterPosition(from)!!.itemView
        val x = row.width / 2f
        val y0 = row.top + row.height / 2f
        // The finger ends at 80% of the target row's height, past its middle, so the drag reaches
        // into that row.
        val y1 = rv.findViewHolderForAdapterPosition(to)!!.itemView.let { it.top + it.height * 0.8f }
        // Every event of the gesture shares this down time, as one stroke of MotionEvents needs.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            // Each event gets 50 ms of looper time, so the views handle it before the next one.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        send(MotionEvent.ACTION_DOWN, y0)
        // Holding still past the long-press timeout starts the long press before any move is sent.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Twenty equal steps from start to target; at i = 10 the finger is at y0 + (y1 - y0) / 2.
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * i / 20)
        send(MotionEvent.ACTION_UP, y1)
        // A second of looper time lets the drop and the moves that follow it finish.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /** Touches row [pos] of [rv] on its name for [millis] and lifts the finger: a tap, or a long press when held long enough. */
    fun press(rv: RecyclerView, pos: Int, millis: Long) {
        val row = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        val down = SystemClock.uptimeMillis()
        val y = row.top + row.height / 2f
        // Down and up share one down time, and x = 20 keeps the touch near the row's left edge.
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20f, y, 0))
        // The looper time given here decides the gesture: under the long-press timeout it is a
        // tap, above it a long press.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20f, y, 0))
        // Runs the click or popup work that the up posted.
        ShadowLooper.idleMainLooper()
    }
}
