/*
 * Tests MainActivity against the test server. The trading tab asks for a login while the pager
 * still moves to it, and back must be pressed twice to leave. A higher server version offers an
 * update that downloads and starts the installer. The stubserver.version system property sets the
 * version for the second test and is cleared in finally, so later tests see the default. tab
 * climbs from the bar's text view to its clickable parent.
 */
package com.norravio.qihuo.shell

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.shell.Shell.all
import com.norravio.qihuo.shell.Shell.lastToast
import com.norravio.qihuo.shell.Shell.start
import com.norravio.qihuo.ui.MainActivity
import com.norravio.qihuo.ui.logo.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen: its bottom tabs, leaving with back, and the update offer. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun tradingTabAsksForLoginAndBackTwiceLeaves() {
        TestServer.start()
        val main = start<MainActivity>()
        tab(main, "交易").performClick()
        // The pager moves to page 1 even though a login screen starts.
        assertEquals(1, main.binding.viewPager.currentItem)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The first back only shows the toast and leaves the screen open.
        main.onBackPressed()
        assertEquals("再按一次退出程序", lastToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun newerServerVersionIsDownloadedAndInstalled() {
        TestServer.start()
        // Set before the activity starts, so its version check sees 1.0.1.
        System.setProperty("stubserver.version", "1.0.1")
        try {
            val main = start<MainActivity>()
            val update = com.example.libbase.R.id.tv_update
            // Polls until a showing dialog holds the update button.
            TestServer.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(update) != null } }
            val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(update) != null }.window!!.decorView
            dialog.findViewById<View>(update).performClick()
            // The progress area shows as soon as the download starts.
            assertEquals(View.VISIBLE, dialog.findViewById<View>(com.example.libbase.R.id.rl_progress).visibility)
            TestServer.waitUntil { main.isFinishing }
            assertEquals("正在安装程序", lastToast())
            val install = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", install.action to install.type)
            // The package file's name carries the offered version.
            assertTrue(install.data.toString().endsWith("app-1.0.1.apk"))
            assertEquals("100", dialog.findViewById<TextView>(com.example.libbase.R.id.tv_progress_bar).text.toString())
        } finally {
            System.clearProperty("stubserver.version")
        }
    }

    /** The clickable tab of the bottom bar that shows [title]. */
    private fun tab(main: MainActivity, title: String): View {
        // single() requires exactly one text view with this title in the bar.
        var v: View = all(main.binding.nav).single { it is TextView && it.text == title }
        while (!v.isClickable) v = v.parent as View
        return v
    }
}
