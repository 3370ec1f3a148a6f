package com.norravio.qihuo.shell

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.shell.Shell.all
import com.norravio.qihuo.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.widget.TextView
import java.io.File
import java.time.Duration

/**
 * The start: the stand-in server, then the app from its launcher activity through to the main screen;
 * prints the text on screen and writes target/screenshots/start.png. It is the first start of the server's
 * trading day, which loads the reference files twice at once: 主力 still shows the first category, with no toast.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartTest {
    @Test
    fun startsFromTheLauncherToTheMainScreen() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launchClass = Class.forName(launcher.component!!.className) as Class<Activity>
        val launch = Robolectric.buildActivity(launchClass, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(launch.isFinishing)
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val root = main.window.decorView
        TestServer.waitUntil(30_000) { "cu2512" in shown(root) }
        val settle = System.currentTimeMillis() + 3000
        TestServer.waitUntil { System.currentTimeMillis() > settle }
        println("---- on screen ----")
        shown(root).forEach { println(it) }
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File("target/screenshots/start.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + file.absolutePath)
        assertTrue(listOf("行情", "交易", "我的", "cu2512").all { it in shown(root) })
        assertNull(Shell.lastToast())
    }

    /** The texts a user sees: shown views that lie on the screen. */
    private fun shown(root: View) = all(root).filter { it is TextView && it.isShown && it.text.isNotBlank() && it.getGlobalVisibleRect(Rect()) }
        .map { (it as TextView).text.toString() }
}
