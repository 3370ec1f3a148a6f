/*
 * Drives four library screens and helpers directly: the QR scanner posting its result on the
 * EventBus, the picture viewer saving the shown page to shared storage, the city picker's
 * callback, and the base activity's hand-offs to the album, camera and other apps. The test
 * instance subscribes to EventBus, so onEvent stores the last EventBean. Most tests start a bare
 * AppCompatActivity as the caller and build the started screen from the intent it recorded.
 */
package com.norravio.qihuo.shell

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.example.libbase.activity.ScanActivity
import com.example.libbase.activity.ShowPictureActivity
import com.example.libbase.bean.EventBean
import com.example.libbase.util.PickerViewUtils
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.shell.Shell.all
import com.norravio.qihuo.shell.Shell.dialogView
import com.norravio.qihuo.shell.Shell.lastToast
import com.norravio.qihuo.shell.Shell.start
import com.norravio.qihuo.ui.logo.LoginActivity
import me.devilsen.czxing.code.BarcodeFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** libbase's screens, which nothing in the app starts: started here as a caller would. */
@RunWith(RobolectricTestRunner::class)
class LibbaseScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The last event received; null until a scan posts one.
     */
    private var event: EventBean? = null

    /**
     * EventBus finds this method by the annotation once the test registers the instance.
     */
    @Subscribe
    fun onEvent(e: EventBean) {
        event = e
    }

    @Test
    fun scanPostsTheScannedText() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        EventBus.getDefault().register(this)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The tag given here comes back as the event's first field.
        ScanActivity.start(caller, "bind_account")
        val scan = Robolectric.buildActivity(ScanActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // deliverResult hands the scan view a decoded text as if the camera had read it, and
        // returns true when it is taken.
        assertTrue(scan.binding.scanView.deliverResult("QH800001", BarcodeFormat.QR_CODE))
        assertEquals(EventBean("bind_account", "QH800001"), event)
        // One result is enough for the screen to finish.
        assertTrue(scan.isFinishing)
    }

    @Test
    fun pictureViewerSavesThePictureToTheAlbum() {
        TestServer.start()
        // a device with shared storage whose user allows the app to write it
        ShadowEnvironment.addExternalDir("shared")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // The server's host comes from the qihuo.server system property.
        val base = "http://" + System.getProperty("qihuo.server") + "/files/img/"
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Index 1 opens on the second picture, hence 2/2.
        ShowPictureActivity.start(caller, arrayListOf(base + "a.png", base + "b.png"), 1)
        val screen = Robolectric.buildActivity(ShowPictureActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val viewer = screen.get()
        assertEquals("2/2", viewer.binding.tvIndicator.text.toString())
        // The shown page is the pager child whose left edge equals the scroll offset; single()
        // fails if none or several match.
        val page = viewer.binding.viewPager.let { p -> (0 until p.childCount).map { p.getChildAt(it) }.single { it.left == p.scrollX } }
        page.performLongClick()
        // tvSave belongs to the library's resources, hence the library R.
        dialogView().findViewById<android.view.View>(com.example.libbase.R.id.tvSave).performClick()
        // The file goes under the external storage root, in a folder named after the package, and
        // keeps the name b.png.
        val saved = File(Environment.getExternalStorageDirectory(), app.packageName + "/b.png")
        TestServer.waitUntil { lastToast() == "文件已保存至：" + saved.absolutePath }
        assertTrue(saved.length() > 0)
        screen.pause().stop().destroy() // ends the picture loads with the screen
    }

    @Test
    fun cityPickerHandsBackTheChosenPlace() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var chosen = listOf<String>()
        // The callback gets each level's name then its code: province, city, area.
        PickerViewUtils.getInstance(caller).showPickerView { p, pc, c, cc, a, ac -> chosen = listOf(p, pc, c, cc, a, ac) }
        val dialog = dialogView()
        val wheels = all(dialog).filterIsInstance<android.widget.NumberPicker>()
        // Index 1 on the first wheel picks the second province; the lower wheels keep their first
        // entries.
        wheels[0].value = 1
        all(dialog).filterIsInstance<android.widget.TextView>().first { it.text == "确定" }.performClick()
        assertEquals(listOf("上海市", "310000", "上海市", "310100", "黄浦区", "310101"), chosen)
    }

    @Test
    fun albumCameraAndOutsideAppAreHandedToTheSystem() {
        // Any BaseBindingActivity offers these calls; LoginActivity is started here with an empty
        // type extra.
        val screen: BaseBindingActivity<*> = start<LoginActivity>(Intent().putExtra("type", ""))
        val shadow = shadowOf(screen)
        // Multiple selection is allowed with this argument, as the assert on EXTRA_ALLOW_MULTIPLE
        // shows.
        screen.openAlbum(3)
        val album = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", album.intent.action to album.intent.type)
        assertEquals(BaseBindingActivity.OPEN_ALBUM_CODE, album.requestCode)
        assertTrue(album.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        screen.openCamera()
        val camera = shadow.nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes to a content Uri from the app's FileProvider, named by this authority.
        assertEquals("com.norravio.qihuo.fileprovider", (camera.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT))!!.authority)
        // The .pdf extension sets the application/pdf type on the VIEW intent.
        screen.jumpToOutApp("http://127.0.0.1/files/report.pdf")
        val out = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("http://127.0.0.1/files/report.pdf" to "application/pdf", out.dataString to out.type)
    }
}
