/*
 * Starts the App class from the manifest under Robolectric. It checks that BaseApplication exposes
 * that same instance, and that UserInfoUtils stores, returns and clears the logged-in user.
 */
package com.norravio.qihuo

import com.example.libbase.BaseApplication
import com.norravio.qihuo.bean.UserInfoBean
import com.norravio.qihuo.utils.UserInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The real App starts from the manifest and its storage keeps the logged-in user. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun appStartsAndKeepsTheUser() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, BaseApplication.context)
        UserInfoUtils.setUserInfo(UserInfoBean(account = "800001", token = "t-1"))
        assertEquals("t-1", UserInfoUtils.getUserInfo()?.token)
        // Storing null clears the user, so a later read returns null instead of the previous
        // account.
        UserInfoUtils.setUserInfo(null)
        assertNull(UserInfoUtils.getUserInfo())
    }
}
