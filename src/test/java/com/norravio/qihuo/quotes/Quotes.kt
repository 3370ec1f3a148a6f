package com.norravio.qihuo.quotes

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.blankj.utilcode.util.EncryptUtils
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.UserInfoBean
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.utils.UserInfoUtils
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment

/** What the quotes tests share: starting screens and logging in through the HTTP login. */
object Quotes {
    inline fun <reified A : Activity> start(): A =
        Robolectric.buildActivity(A::class.java, Intent(RuntimeEnvironment.getApplication(), A::class.java)).setup().get()

    /** Logs in the seeded account 800001 with its password encrypted as LoginActivity does, and stores the user. */
    fun logIn() {
        TestServer.start()
        val pwd = EncryptUtils.encryptAES("123456".toByteArray(), "YOUR_AES_KEY2024".toByteArray(), "AES/CFB/PKCS7Padding", "3kf93mg02ga56zbb".toByteArray())
        var user: UserInfoBean? = null
        HttpRequest.getInstance().login(hashMapOf("account" to "800001", "password" to Base64.encodeToString(pwd, Base64.DEFAULT), "client" to 2),
            object : SimpleHttpCallBack<UserInfoBean> { override fun onSuccess(t: UserInfoBean?) { user = t } })
        TestServer.waitUntil { user != null }
        UserInfoUtils.setUserInfo(user)
    }

    /** Long-presses row [from] of [rv] and drags it with the finger onto row [to], as a user reorders a list. */
    fun drag(rv: RecyclerView, from: Int, to: Int) {
        val row = rv.findViewHolderForAdapterPosition(from)!!.itemView
        val x = row.width / 2f
        val y0 = row.top + row.height / 2f
        val y1 = rv.findViewHolderForAdapterPosition(to)!!.itemView.let { it.top + it.height * 0.8f }
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        send(MotionEvent.ACTION_DOWN, y0)
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, java.util.concurrent.TimeUnit.MILLISECONDS)
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * i / 20)
        send(MotionEvent.ACTION_UP, y1)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }
}
