/*
 * Shows a screen for setting a stop-loss or take-profit condition order on an open position, or
 * for editing one, using the position passed in the intent. initView reads the intent extras, and
 * initData fills the position fields from that bean and from the instrument's tick size and
 * multiplier. setStyle then puts a default price one tick from the average price, and computeNum
 * shows the projected profit or loss and its rate against margin. Lots are typed on an in-layout
 * keypad through setInput and price on the system keyboard; setClickPrice and setClickNum switch
 * between the two. Submitting runs formatPrice and then addOrder or modifyOrder, and onResume
 * refreshes a badge from the order list.
 */
package com.norravio.qihuo.ui.tab2.stop

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.R
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.dao.InstrumentDao
import com.norravio.qihuo.databinding.ActivityStopProfitLossBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.tab2.bean.ConditionOrderBean
import com.norravio.qihuo.ui.tab2.bean.DealListBean
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils
import com.norravio.qihuo.utils.coverItem2
import com.norravio.qihuo.utils.formatString

class StopProfitLossActivity :
    BaseBindingActivity<ActivityStopProfitLossBinding>(ActivityStopProfitLossBinding::inflate) {

    /**
     * Id of the order being edited, sent as "id" by modifyOrder; the short start overload passes
     * "-1".
     */
    private var modifyId = "0"
    private var isEdit = false
    /**
     * 0 selects stop-loss and 1 selects take-profit; it drives setStyle, the default price and the
     * profitLossType sent by addOrder.
     */
    var index = 0
    lateinit var bean: DealListBean
    /**
     * Minimum price step as text; setStyle adds or subtracts it, and it is passed to formatString
     * and coverItem2 with each shown value.
     */
    private var priceTick = "0"
    /**
     * Contract multiplier used in computeNum; when the instrument is not found it stays 0, so
     * every projected value is 0.
     */
    private var volumeMultiple = 0
    /**
     * Position margin that computeNum divides by; 0.0 makes the rate show as 0%.
     */
    private var margin = 0.0
    override fun initView() {
        modifyId = intent.getStringExtra("modify_id").toString()
        isEdit = intent.getBooleanExtra("is_edit", false)
        index = intent.getIntExtra("index", 0)
        bean = intent.getSerializableExtra("bean") as DealListBean
        // Edit mode only relabels the title and button here; the tab listeners check isEdit so the
        // order type cannot change.
        if (isEdit) {
            binding.tvTitle.text = "编辑止盈止损"
            binding.tvAdd.text = "确定修改"
        }
        // Any post on the "finish" bus closes this screen; the observer is bound to this
        // activity's lifecycle.
        LiveEventBus.get("finish", Boolean::class.java).observe(this) {
            finish()
        }
    }

    override fun initData() {
        // The instrument comes from the local DAO and may be null, in which case the tick falls
        // back to "0" and the multiplier to 0.
        val instrument = InstrumentDao.queryOneOfNull(bean.instrumentId)
        priceTick = instrument?.priceTick ?: "0"
        volumeMultiple = instrument?.volumeMultiple ?: 0

        binding.tvInstrumentName.text = bean.instrumentName ?: ""
        binding.tvAveragePrice.text = formatString(priceTick, bean.averageOpeningPrice ?: "0")
        // Lots start at the position's whole available volume.
        binding.etNum.setText(bean.availableVolume ?: "")
        margin = bean.margin?.toDouble() ?: 0.0
        binding.tvDirection.text = when (bean.direction) {
            "LONG" -> "多头均价"
            "SHORT" -> "空头均价"
            else -> ""
        }
        // The last price is fetched asynchronously and only shown; computeNum never reads it.
        queryLastPrice()
        // Must run after priceTick, margin and the average price are set, since setStyle seeds the
        // price and computeNum reads them.
        setStyle()
    }

    override fun initListener() {
        binding.llRight.setOnClickListener {
            StopLossProfitManageActivity.start(this@StopProfitLossActivity)
        }
        binding.rlStopLoss.setOnClickListener {
            // Taps on the tab are ignored while editing.
            if (isEdit) return@setOnClickListener
            index = 0
            setStyle()
        }
        binding.rlStopProfit.setOnClickListener {
            if (isEdit) return@setOnClickListener
            index = 1
            setStyle()
        }
        binding.llPriceBg.setOnClickListener {
            setClickPrice()
        }
        binding.etPrice.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setClickPrice()
            }
        }
        // Every price change, whether typed or written by setStyle, recomputes the projected
        // value.
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                computeNum()
            }
        })
        binding.llShouBg.setOnClickListener {
            setClickNum()
        }
        binding.etNum.setOnClickListener {
            setClickNum()
        }
        binding.tvAdd.setOnClickListener {
            // Starts the submit chain: formatPrice, then addOrder or modifyOrder.
            formatPrice()
        }
        // Keypad keys only edit etNum through setInput; hide and affirm both just hide the keypad.
        binding.llNumKeyboard.apply {
            one.setOnClickListener {
                setInput("1")
            }
            two.setOnClickListener {
                setInput("2")
            }
            three.setOnClickListener {
                setInput("3")
            }
            four.setOnClickListener {
                setInput("4")
            }
            five.setOnClickListener {
                setInput("5")
            }
            six.setOnClickListener {
                setInput("6")
            }
            seven.setOnClickListener {
                setInput("7")
            }
            eight.setOnClickListener {
                setInput("8")
            }
            nine.setOnClickListener {
                setInput("9")
            }
            zero.setOnClickListener {
                setInput("0")
            }
            zero2.setOnClickListener {
                setInput("00")
            }
            delete.setOnClickListener {
                setInput("delete")
            }
            hide.setOnClickListener {
                keyboardShou.visibility = View.GONE
            }
            affirm.setOnClickListener {
                keyboardShou.visibility = View.GONE
            }
            add.setOnClickListener {
                setInput("add")
            }
            minus.setOnClickListener {
                setInput("minus")
            }
        }
    }

    /**
     * Styles the selected tab, then overwrites the price with a default, so switching tabs
     * discards a typed price.
     */
    private fun setStyle() {
        when (index) {
            0 -> {
                binding.tvType.text = "止损价"
                binding.tvStopLoss.setTypeface(null, Typeface.BOLD)
                binding.tvStopProfit.setTypeface(null, Typeface.NORMAL)
                binding.viewStopLoss.visibility = View.VISIBLE
                binding.viewStopProfit.visibility = View.GONE
                binding.tvTextType1.text = "止损单"
                binding.tvTextType2.text = "止损单"
                binding.tvTextType3.text = "止损单"
                binding.tvTextType4.text = "止损单"
                binding.tvRate.setTextColor(Color.parseColor("#109266"))
                binding.tvPrice.setTextColor(Color.parseColor("#109266"))
                binding.tvAdd.text = if (isEdit) "确定修改" else "添加止损单"
            }
            1 -> {
                binding.tvType.text = "止盈价"
                binding.tvStopLoss.setTypeface(null, Typeface.NORMAL)
                binding.tvStopProfit.setTypeface(null, Typeface.BOLD)
                binding.viewStopLoss.visibility = View.GONE
                binding.viewStopProfit.visibility = View.VISIBLE
                binding.tvTextType1.text = "止盈单"
                binding.tvTextType2.text = "止盈单"
                binding.tvTextType3.text = "止盈单"
                binding.tvTextType4.text = "止盈单"
                binding.tvRate.setTextColor(Color.parseColor("#C00000"))
                binding.tvPrice.setTextColor(Color.parseColor("#C00000"))
                binding.tvAdd.text = if (isEdit) "确定修改" else "添加止盈单"
            }
        }
        //默认价格为均价向亏损或盈利方向偏移一个最小变动价位
        val newPrice = when (bean.direction) {
            "LONG" -> {
                // The default price moves one tick toward the loss or the profit side. Example:
                // LONG, average 3500, tick 1 gives 3499 for stop-loss and 3501 for take-profit;
                // SHORT mirrors this, giving 3501 and 3499. Any other direction gives 0.0.
                if (index == 0) {
                    bean.averageOpeningPrice.toDouble() - priceTick.toDouble()
                } else {
                    bean.averageOpeningPrice.toDouble() + priceTick.toDouble()
                }
            }
            "SHORT" -> {
                if (index == 0) {
                    bean.averageOpeningPrice.toDouble() + priceTick.toDouble()
                } else {
                    bean.averageOpeningPrice.toDouble() - priceTick.toDouble()
                }
            }
            else -> 0.0
        }
        // Setting the text fires the TextWatcher, so computeNum also runs from here before the
        // explicit call below.
        binding.etPrice.setText(
            formatString(
                priceTick,
                newPrice.toString()
            )
        )
        computeNum()
    }

    /**
     * Value is the price difference times lots times the multiplier, with its sign set by
     * direction. Example: LONG, average 3500, price 3499, 2 lots, multiplier 10 gives (3499 -
     * 3500) * 2 * 10 = -20. With margin 7000 the rate is -20 / 7000 * 100, about -0.286, before
     * formatting.
     */
    private fun computeNum() {
        // Empty or unparsable price text counts as 0.0.
        val price = if (binding.etPrice.text.toString()
                .isEmpty()
        ) 0.0 else binding.etPrice.text.toString().toDoubleOrNull() ?: 0.0
        val avgPrice = if (binding.tvAveragePrice.text.toString()
                .isEmpty()
        ) 0.0 else binding.tvAveragePrice.text.toString().toDouble()
        // Lots that do not parse as Int, such as a long run of keypad digits, end the method and
        // leave the previous result on screen.
        val num = if (binding.etNum.text.toString().isEmpty()) 0 else {
            try {
                binding.etNum.text.toString().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        // Every direction other than "LONG" uses the short formula.
        val value = if (bean.direction == "LONG") {
            (price - avgPrice) * num * volumeMultiple
        } else {
            (avgPrice - price) * num * volumeMultiple
        }
        binding.tvPrice.text = ("${coverItem2(value, priceTick)}元")
        // A zero margin gives the integer 0 instead of dividing.
        val rate = if (margin == 0.0) 0 else formatString(priceTick, (value / margin * 100).toString())
        binding.tvRate.text = "$rate%"
        // The color follows the sign of the value (#C00000 above zero, #109266 below, #666666 at
        // zero) and replaces the tab color set by setStyle.
        when {
            value > 0 -> {
                binding.tvRate.setTextColor(Color.parseColor("#C00000"))
                binding.tvPrice.setTextColor(Color.parseColor("#C00000"))
            }
            value < 0 -> {
                binding.tvRate.setTextColor(Color.parseColor("#109266"))
                binding.tvPrice.setTextColor(Color.parseColor("#109266"))
            }
            else -> {
                binding.tvRate.setTextColor(Color.parseColor("#666666"))
                binding.tvPrice.setTextColor(Color.parseColor("#666666"))
            }
        }
    }

    /**
     * Hides the in-layout keypad, highlights the price box, opens the system keyboard and puts the
     * cursor at the end of the price.
     */
    private fun setClickPrice() {
        binding.llNumKeyboard.keyboardShou.visibility = View.GONE
        binding.llShouBg.setBackgroundResource(R.drawable.shape_num_bg)
        binding.llPriceBg.setBackgroundResource(R.drawable.shape_num_check_bg)
        KeyboardUtils.showSoftInput()
        binding.etPrice.requestFocus()
        val text = binding.etPrice.text.toString()
        if (text.isNotEmpty()) {
            binding.etPrice.setSelection(text.length)
        }
    }

    /**
     * Shows the keypad and closes the system keyboard. Clearing price focus lets the focus
     * listener fire again on the next tap.
     */
    private fun setClickNum() {
        binding.llNumKeyboard.keyboardShou.visibility = View.VISIBLE
        KeyboardUtils.hideSoftInput(this@StopProfitLossActivity)
        binding.etPrice.clearFocus()
        binding.llShouBg.setBackgroundResource(R.drawable.shape_num_check_bg)
        binding.llPriceBg.setBackgroundResource(R.drawable.shape_num_bg)
    }

    /**
     * Rebuilds the lots text from its current value and the key pressed, writes it back and
     * recomputes.
     */
    private fun setInput(num: String) {
        val number = binding.etNum.text.toString()
        val builder = StringBuilder()
        if (!StringUtils.isEmpty(number)) {
            builder.append(number)
        }

        when (num) {
            "delete" -> {
                //删除按钮
                if (builder.isEmpty()) {
                    // Delete on empty text returns early, so nothing is rewritten and computeNum
                    // is not called.
                    return
                }
                builder.deleteCharAt(builder.length - 1)
            }
            "add" -> {
                //加号
                if (builder.isEmpty()) {
                    // Plus on empty text starts at 1; otherwise the value is parsed as Long and
                    // increased by 1. Example: "9" becomes "10".
                    builder.append("1")
                } else {
                    try {
                        val temp = number.toLong()
                        val newNum = temp + 1L
                        builder.clear()
                        builder.append(newNum.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            "minus" -> {
                //减号
                if (builder.isEmpty()) {
                    // Minus on empty text gives "0"; otherwise the parsed value drops by 1.
                    builder.append("0")
                } else {
                    try {
                        val temp = number.toLong()
                        val newNum = temp - 1L
                        builder.clear()
                        builder.append(newNum.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                //数字按钮
                //防止出现0002这种情况，只能是单独的0
                val temp = try {
                    number.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                // When the current text parses to 0, or fails to parse, it is replaced rather than
                // extended. Example: "0" then "5" gives "5", while "12" then "3" gives "123".
                if (0L == temp) {
                    builder.clear()
                }
                builder.append(num)
            }
        }

        // Writing etNum does not fire the price watcher, so computeNum is called directly.
        binding.etNum.setText(builder.toString())
        computeNum()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here updates the badge each time the screen returns to the front.
        queryManageList()
    }

    /**
     * Fetches the first page of up to 500 condition orders and shows the badge when any has status
     * "RUNNING".
     */
    private fun queryManageList() {
        HttpRequest.getInstance().profitLossOrderList(
            hashMapOf(
                "pageNum" to 1,
                "pageSize" to 500
            ), object : SimpleHttpCallBack<ConditionOrderBean> {
                override fun onSuccess(t: ConditionOrderBean?) {
                    var haveRun = false
                    if (!t?.result.isNullOrEmpty()) {
                        t?.result?.forEach {
                            if (it.status == "RUNNING") {
                                haveRun = true
                            }
                        }
                    }
                    binding.sivReadMsg.visibility = if (haveRun) View.VISIBLE else View.GONE
                }

                override fun onError(e: ApiException?) {
                    // Only this exact session-expired message clears the stored user info.
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)
                    }
                }
            }
        )
    }

    /**
     * First asks the server to normalize the price for the instrument, then submits it. The
     * loading indicator shown here is hidden by the add or modify callback, or by their early
     * return on empty lots or price.
     */
    private fun formatPrice() {
        val price = binding.etPrice.text.toString()
        if (price.isEmpty()) {
            Toast.show("请输入价格")
            return
        }
        // On error the raw typed price is submitted, so a failed formatting call does not block
        // the order.
        HttpRequest.getInstance().formatPrice(
            hashMapOf(
                "price" to price,
                "instrumentId" to bean.instrumentId,
            ),
            object : SimpleHttpCallBack<Any> {
                override fun onStart() {
                    showLoading()
                }

                override fun onError(e: ApiException?) {
                    if (isEdit) {
                        modifyOrder(price)
                    } else {
                        addOrder(price)
                    }
                }

                // The server result is turned into a string and used as the price to submit.
                override fun onSuccess(t: Any?) {
                    if (isEdit) {
                        modifyOrder(t.toString())
                    } else {
                        addOrder(t.toString())
                    }
                }
            }
        )
    }

    /**
     * Checks lots and price, then creates a new order with the type from index and the direction
     * from the position.
     */
    private fun addOrder(price: String) {
        val quantity = binding.etNum.text.toString()
        if (quantity.isEmpty()) {
            Toast.show("请输入手数")
            hideLoading()
            return
        }
        if (price.isEmpty()) {
            Toast.show("请输入价格")
            hideLoading()
            return
        }
        HttpRequest.getInstance().profitLossAddOrder(hashMapOf(
            "profitLossType" to if (index == 0) {
                "STOP_LOSS"
            } else {
                "STOP_PROFIT"
            },
            "price" to price,
            "quantity" to quantity,
            "instrumentId" to bean.instrumentId,
            "direction" to bean.direction
        ), object : SimpleHttpCallBack<Any> {
            // Loading is hidden in onCompleted, not in onSuccess or onError.
            override fun onCompleted() {
                hideLoading()
            }

            // Shows the server message; the session-expired message also clears the stored user
            // info.
            override fun onError(e: ApiException?) {
                Toast.show(e?.message)
                if ("登录状态过期" == e?.message) {
                    UserInfoUtils.setUserInfo(null)
                }
            }

            // On success the screen closes, which returns to the previous screen.
            override fun onSuccess(t: Any?) {
                Toast.show("止盈止损设置成功！\n可点击右上角【管理】查看")
                finish()
            }
        })
    }

    /**
     * Sends only the id, lots and price, so an edited order keeps its type and direction.
     */
    private fun modifyOrder(price: String) {
        val quantity = binding.etNum.text.toString()
        if (quantity.isEmpty()) {
            Toast.show("请输入手数")
            hideLoading()
            return
        }
        if (price.isEmpty()) {
            Toast.show("请输入价格")
            hideLoading()
            return
        }
        HttpRequest.getInstance().updateProfitLossOrder(hashMapOf(
            "id" to modifyId,
            "quantity" to quantity,
            "price" to price,
        ), object : SimpleHttpCallBack<Any> {
            // Loading is hidden in onCompleted, as in addOrder.
            override fun onCompleted() {
                hideLoading()
            }

            override fun onError(e: ApiException?) {
                Toast.show(e?.message)
            }

            override fun onSuccess(t: Any?) {
                Toast.show("止盈止损修改成功！\n可点击右上角【管理】查看")
                finish()
            }
        })
    }

    /**
     * Skipped when no user is stored. The result is serialized to JSON, and the entry under this
     * instrument id is parsed into InstrumentValueBean.
     */
    private fun queryLastPrice() {
        if (UserInfoUtils.getUserInfo() == null) {
            return
        }
        HttpRequest.getInstance().queryInstrumentList(
            hashMapOf(
                "instrumentIds" to arrayListOf(bean.instrumentId),
            ),
            object : SimpleHttpCallBack<Any> {
                override fun onError(e: ApiException?) {
                    hideLoading()
                    ToastUtils.showLong(e?.message)
                    if ("登录状态过期" == e?.message) {
                        UserInfoUtils.setUserInfo(null)
                    }
                }

                override fun onSuccess(t: Any?) {
                    // A missing entry leaves first null, and the shown price then falls back to
                    // "0".
                    val first = JSON.parseObject(
                        JSON.parseObject(JSON.toJSONString(t))
                            .getString(bean.instrumentId),
                        InstrumentValueBean::class.java
                    )
                    binding.tvNewPrice.text = formatString(
                        priceTick,
                        first?.lastPrice?.toString() ?: "0"
                    )
                }
            }
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bean: DealListBean?) {
            start(context, bean, "-1", false, 0)
        }

        @JvmStatic
        fun start(
            context: Context,
            bean: DealListBean?,
            id: String,
            isEdit: Boolean,
            index: Int
        ) {
            context.startActivity(
                Intent(context, StopProfitLossActivity::class.java)
                    .putExtra("bean", bean)
                    .putExtra("modify_id", id)
                    .putExtra("is_edit", isEdit)
                    .putExtra("index", index)
            )
        }
    }
}
