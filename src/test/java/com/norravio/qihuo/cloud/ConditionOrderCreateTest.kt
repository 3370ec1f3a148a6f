/*
 * Drives NewCloudConditionActivity the way a user would and checks both the text it shows and the
 * order the server then holds. Before each test the account logs in, the rb2601 row is saved with
 * tick 1 and multiple 10, and the activity opens with that contract passed as JSON. The price and
 * time tabs are fragments, told apart by their types argument. Each create flow waits for the
 * activity to finish, then reads the server's condition-order list back.
 */
package com.norravio.qihuo.cloud

import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.InstrumentBean
import com.norravio.qihuo.ui.tab2.cloud.NewCloudConditionActivity
import com.norravio.qihuo.ui.tab2.utilstwo.GsonUtils
import com.norravio.qihuo.utils.UserInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Creating condition orders (云条件单) from the trading tab's cloud button. */
@RunWith(RobolectricTestRunner::class)
class ConditionOrderCreateTest {
    private lateinit var activity: NewCloudConditionActivity

    @Before
    fun open() {
        Cloud.login()
        Cloud.instrument("rb2601", "螺纹钢2601", "1", 10)
        // Tab2Fragment's iv_cloud passes the selected contract as Gson text in "json"
        val json = GsonUtils.getGson().toJson(InstrumentBean(instrumentId = "rb2601", instrumentName = "螺纹钢2601", priceTick = "1", types = 1))
        val intent = Intent(RuntimeEnvironment.getApplication(), NewCloudConditionActivity::class.java).putExtra("json", json)
        // setup() runs create, start and resume, so the fragments are attached before tab() looks
        // them up.
        activity = Robolectric.buildActivity(NewCloudConditionActivity::class.java, intent).setup().get()
    }

    /** The price (types 1) or time (types 2) tab. */
    private fun tab(types: Int): View = activity.supportFragmentManager.fragments
        .first { it.requireArguments().getInt("types") == types }.requireView()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun createsAPriceTriggeredOrder() {
        val page = tab(1)
        // lastPrice shows -- until a quote arrives, and the trigger field starts on that same
        // price.
        TestServer.waitUntil { page.text(R.id.lastPrice) != "--" }
        assertEquals(page.text(R.id.lastPrice), page.text(R.id.lastPrice2))
        // Twice the last price, truncated to a whole number. A last price of 3500 gives 7000. That
        // fits tick 1 and lies far enough above the market that the order is expected to stay
        // RUNNING.
        val trigger = (page.text(R.id.lastPrice).toDouble() * 2).toInt().toString()
        page.findViewById<TextView>(R.id.lastPrice2).text = trigger
        page.findViewById<View>(R.id.dayu1).performClick()
        page.findViewById<View>(R.id.maichu).performClick()
        page.findViewById<View>(R.id.ping).performClick()
        // The price keypad's tab3 and the lots keypad's add are what make the annotation read
        // market price and 2 lots.
        Cloud.press(page, R.id.priceLl, R.id.keyboardShare, R.id.tab3)
        Cloud.press(page, R.id.shouTv, R.id.keyboardShou, R.id.add)
        page.findViewById<View>(R.id.dangri).performClick()
        assertEquals("条件单触发注释：当螺纹钢2601的最新价≥$trigger，以市价卖平仓2手，仅当前交易日", page.text(R.id.tv_annotation))

        // Creating finishes the activity once the server accepts, and the wait below keys on that
        // finish.
        page.findViewById<View>(R.id.tv_create).performClick()
        TestServer.waitUntil { activity.isFinishing }
        val o = Cloud.conditionOrders().first()
        // GREATER_EQUAL comes from the ≥ button and SHORT CLOSE from sell and close.
        // CURRENT_TRADING_DAY comes from the day button, and a market order goes out with price 0.
        assertEquals(listOf("rb2601", "PRICE", "GREATER_EQUAL", trigger, "MARKET_PRICE", "0", "SHORT", "CLOSE", "2", "CURRENT_TRADING_DAY", "RUNNING"),
            listOf(o.instrumentId, o.conditionType, o.priceLimit, o.triggerPrice, o.priceType, o.price, o.direction, o.tradeAction, o.quantity, o.prescription, o.status))
    }

    /** Rule: each comparison button sets the sign the price order is sent with. */
    @Test
    fun comparisonButtonsSetTheTriggerSign() {
        val page = tab(1)
        page.findViewById<TextView>(R.id.lastPrice2).text = "3000"
        // Each click replaces the sign in the annotation, so only the sign right before the
        // trigger price is checked after each one.
        for ((id, sign) in listOf(R.id.xiaoyu1 to "≤", R.id.dayu to ">", R.id.dayu1 to "≥", R.id.xiaoyu to "<")) {
            page.findViewById<View>(id).performClick()
            assertTrue(page.text(R.id.tv_annotation).contains("最新价${sign}3000，"))
        }
    }

    /** Rule: the time tab sends the picked time and no comparison or trigger price. */
    @Test
    fun timeTabSendsThePickedTime() {
        val page = tab(2)
        // The time tab starts on the opposite price, which the server stores as OPPOSITE_PRICE.
        assertEquals("对手价", page.text(R.id.priceLl))
        page.findViewById<View>(R.id.dataTv).performClick()
        val picker = ShadowDialog.getLatestDialog()
        val views = Cloud.views(picker.window!!.decorView)
        views.filterIsInstance<NumberPicker>().first().let { it.value += 1 } // next year
        // Confirming writes the picked time into dataTv, which is later compared with the server's
        // triggerTime.
        views.filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
        val time = page.text(R.id.dataTv)
        // logged out, as after an expired login: create sends nothing and closes its loading dialog
        val user = UserInfoUtils.getUserInfo()
        UserInfoUtils.setUserInfo(null)
        page.findViewById<View>(R.id.tv_create).performClick()
        // With no stored user, the create click stops before sending, and the latest dialog must
        // already be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        UserInfoUtils.setUserInfo(user)
        page.findViewById<View>(R.id.tv_create).performClick()
        TestServer.waitUntil { activity.isFinishing }
        val o = Cloud.conditionOrders().first()
        // A time order carries an empty comparison and trigger price, and it defaults to buy, open
        // and 1 lot.
        assertEquals(listOf("TIME", time, "", "", "OPPOSITE_PRICE", "LONG", "OPEN", "1"),
            listOf(o.conditionType, o.triggerTime, o.priceLimit, o.triggerPrice, o.priceType, o.direction, o.tradeAction, o.quantity))
    }
}
