/*
 * Runs CloudManageActivity against the server. One test walks a single order through listing,
 * pausing, editing and deleting. The other checks paging after a load-more fails. Orders are
 * created straight through HttpRequest. Every step that depends on a reply loops on the main
 * looper until the screen or the server's list shows the expected state.
 */
package com.norravio.qihuo.cloud

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.tab2.cloud.CloudManageActivity
import com.norravio.qihuo.ui.tab2.cloud.NewCloudConditionActivity
import com.norravio.qihuo.utils.UserInfoUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** CloudManageActivity: the list, start/stop, edit through the editor, delete after the reminder. */
@RunWith(RobolectricTestRunner::class)
class ConditionOrderManageTest {
    @Test
    fun listsPausesEditsAndDeletes() {
        Cloud.login()
        Cloud.instrument("rb2601", "螺纹钢2601", "1", 10)
        // A LESS trigger at price 1 lies below the market, so the order stays running. The reply
        // map carries the new order's id, which the edit and delete steps look up.
        val id = (Cloud.call<Any> { HttpRequest.getInstance().conditionAddOrder(hashMapOf("instrumentId" to "rb2601",
            "conditionType" to "PRICE", "priceLimit" to "LESS", "triggerPrice" to "1", "priceType" to "TRIGGER_PRICE", "price" to "0",
            "quantity" to "1", "direction" to "LONG", "tradeAction" to "OPEN", "prescription" to "PERMANENT"), it) } as Map<*, *>)["id"]

        var manage = Robolectric.buildActivity(CloudManageActivity::class.java).setup().get()
        val list = manage.findViewById<RecyclerView>(R.id.recyclerView)
        fun row() = list.findViewHolderForAdapterPosition(0)!!.itemView
        fun text(id: Int) = row().findViewById<TextView>(id).text.toString()
        // Waits for both a row and its status text, since the list fills only after the server
        // replies.
        TestServer.waitUntil { list.childCount > 0 && text(R.id.inservice) == "运行中" }
        // The row text follows the order's fields: LESS shows as <, TRIGGER_PRICE with LONG OPEN
        // as 触发价 买开, and PERMANENT as 永久有效.
        assertEquals(listOf("螺纹钢2601", "条件：最新价<1", "操作：触发价 买开 1手", "有效期：永久有效"),
            listOf(text(R.id.title), text(R.id.price), text(R.id.shouNum), text(R.id.typeTv)))

        // tab2 toggles between run and pause. Afterwards the status reads 暂停 and the button offers
        // 运行.
        row().findViewById<View>(R.id.tab2).performClick()
        TestServer.waitUntil { text(R.id.inservice) == "暂停" && text(R.id.tab2) == "运行" }
        // the badge beside 管理 shows while any order runs
        val running = Cloud.conditionOrders().any { it.status == "RUNNING" }
        val badge = Robolectric.buildActivity(NewCloudConditionActivity::class.java).setup().get().findViewById<View>(R.id.siv_read_msg)
        TestServer.waitUntil { (badge.visibility == View.VISIBLE) == running }

        // tab1 finishes the list and starts the editor. The started intent is replayed below to
        // build that editor.
        row().findViewById<View>(R.id.tab1).performClick()
        assertTrue(manage.isFinishing)
        val edit = Robolectric.buildActivity(NewCloudConditionActivity::class.java, shadowOf(manage).nextStartedActivity).setup().get()
        val page = edit.supportFragmentManager.fragments.first { it.requireArguments().getInt("types") == 1 }.requireView()
        // In edit mode the create button reads 保存. Saving updates the same id, which the lookup by
        // id below confirms.
        assertEquals("保存", page.findViewById<TextView>(R.id.tv_create).text.toString())
        // add raises the lots from 1 to 2, which is checked against the server below.
        Cloud.press(page, R.id.shouTv, R.id.keyboardShou, R.id.add)
        page.findViewById<View>(R.id.tv_create).performClick()
        TestServer.waitUntil { edit.isFinishing }
        assertEquals("2", Cloud.conditionOrders().first { it.id == id }.quantity)

        manage = Robolectric.buildActivity(CloudManageActivity::class.java).setup().get()
        val list2 = manage.findViewById<RecyclerView>(R.id.recyclerView)
        TestServer.waitUntil { list2.childCount > 0 }
        // tab3 only opens a reminder dialog. Its okTv is what deletes the order.
        list2.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tab3).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTv).performClick()
        TestServer.waitUntil { Cloud.conditionOrders().none { it.id == id } }
    }

    /** A page of 20 loaded, then a load-more that fails (the session ran out): after logging in again, load-more asks for that page again. */
    @Test
    fun failedLoadMoreIsAskedForAgain() {
        Cloud.login()
        Cloud.instrument("rb2601", "螺纹钢2601", "1", 10)
        // Creates only as many orders as are missing to reach 21, so a page of 20 leaves at least
        // one for load-more. With 21 or more already present, none are created.
        val ids = (Cloud.conditionOrders().size until 21).map { // 21 orders: a page of 20 and one more
            (Cloud.call<Any> { HttpRequest.getInstance().conditionAddOrder(hashMapOf("instrumentId" to "rb2601", "conditionType" to "PRICE",
                "priceLimit" to "LESS", "triggerPrice" to "1", "priceType" to "TRIGGER_PRICE", "price" to "0", "quantity" to "1",
                "direction" to "LONG", "tradeAction" to "OPEN", "prescription" to "PERMANENT"), it) } as Map<*, *>)["id"] }
        val manage = Robolectric.buildActivity(CloudManageActivity::class.java).setup().get()
        val count = { manage.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount }
        // The first page holds 20 rows.
        TestServer.waitUntil { count() == 20 }
        val user = UserInfoUtils.getUserInfo()!!
        // Advances the main looper 2 seconds after autoLoadMore so the delayed load-more request
        // goes out.
        fun loadMore() = manage.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore().also {
            shadowOf(manage.mainLooper).idleFor(Duration.ofSeconds(2)) }
        // A bad token makes the next page fail. The app clears the stored user, and the wait below
        // detects that.
        UserInfoUtils.setUserInfo(user.copy(token = "expired"))
        loadMore()
        TestServer.waitUntil { UserInfoUtils.getUserInfo() == null }
        UserInfoUtils.setUserInfo(user)
        loadMore()
        // Asking for the failed page again must bring the list up to the server's full count. A
        // skipped page would leave it short.
        TestServer.waitUntil { count() == Cloud.conditionOrders().size }
        // Deletes only the orders this test created, leaving any earlier ones.
        ids.forEach { id -> Cloud.call<Any> { HttpRequest.getInstance().deleteOrder(hashMapOf("id" to id!!), it) } }
    }
}
