/*
 * Shows a panel for changing the price of an existing order. setData fills in the instrument name,
 * last price, quantity and order price, and labels the order side. The user then edits the
 * quantity with a custom on-screen keypad and the price with the system soft keyboard. onClick
 * moves the highlight between the two fields, sends keypad taps to setInput, and on confirm passes
 * the name, quantity and price text to the registered OnCallBackListener. setData must run before
 * the close button is used, because it supplies the Layer that close dismisses.
 */
package com.norravio.qihuo.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.norravio.qihuo.R
import com.norravio.qihuo.databinding.DialogChangePriceBinding
import com.norravio.qihuo.listener.OnCallBackListener
import com.norravio.qihuo.ui.tab2.bean.DealListBean
import com.norravio.qihuo.utils.formatString
import per.goweii.anylayer.Layer

/**
 * Implements View.OnClickListener itself, so one onClick handles the field backgrounds, the action
 * buttons and every keypad key.
 */
class ChangePriceView(context: Context) : FrameLayout(context), View.OnClickListener {
    /**
     * Inflated with attachToRoot set to true, so the dialog layout becomes this FrameLayout's
     * child as soon as the view is built.
     */
    val binding: DialogChangePriceBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_change_price, this, true)

    /**
     * Tick size taken from the order; formatString uses it to format both the last price and the
     * order price that are shown.
     */
    private var priceTick = ""
    /**
     * Set only in setData; reading it before then throws, so the close button depends on setData
     * having run.
     */
    private lateinit var layer: Layer

    //0:初始化,1:输入手数,2:输入价格
    private var isCheckInputType = 0

    init {
        binding.llShouBg.setOnClickListener(this)
        binding.etShouNum.setOnClickListener(this)
        binding.llPriceBg.setOnClickListener(this)
        // Focusing the price field by any route, a tap or requestFocus, puts the view into price
        // mode. The keypad is hidden so the system keyboard can be used, and the highlight moves
        // from quantity to price.
        binding.etPrice.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                isCheckInputType = 2
                binding.llNumKeyboard.keyboardShou.visibility = View.GONE
                binding.llShouBg.setBackgroundResource(R.drawable.shape_num_bg)
                binding.llPriceBg.setBackgroundResource(R.drawable.shape_num_check_bg)
                binding.etPrice.requestFocus()
                val editableText = binding.etPrice.text.toString()
                if (editableText.isNotEmpty()) {
                    // Puts the cursor after the existing text, for example after the 7 in "3527",
                    // so typing extends the value instead of inserting at the start.
                    binding.etPrice.setSelection(editableText.length)
                }
            }
        }
        binding.tvClose.setOnClickListener(this)
        binding.tvChange.setOnClickListener(this)
        binding.llNumKeyboard.one.setOnClickListener(this)
        binding.llNumKeyboard.two.setOnClickListener(this)
        binding.llNumKeyboard.three.setOnClickListener(this)
        binding.llNumKeyboard.four.setOnClickListener(this)
        binding.llNumKeyboard.five.setOnClickListener(this)
        binding.llNumKeyboard.six.setOnClickListener(this)
        binding.llNumKeyboard.seven.setOnClickListener(this)
        binding.llNumKeyboard.eight.setOnClickListener(this)
        binding.llNumKeyboard.nine.setOnClickListener(this)
        binding.llNumKeyboard.zero.setOnClickListener(this)
        binding.llNumKeyboard.zero2.setOnClickListener(this)
        binding.llNumKeyboard.delete.setOnClickListener(this)
        binding.llNumKeyboard.hide.setOnClickListener(this)
        binding.llNumKeyboard.add.setOnClickListener(this)
        binding.llNumKeyboard.minus.setOnClickListener(this)
        binding.llNumKeyboard.affirm.setOnClickListener(this)
    }


    // 设置显示内容
    fun setData(data: DealListBean, lastPrice: Double, layer: Layer) {
        priceTick = data.priceTick
        this@ChangePriceView.layer = layer
        binding.tvInstrumentName.text = data.instrumentName ?: data.instrumentId ?: ""
        binding.tvInstrumentAmount.text = formatString(priceTick, lastPrice.toString())
        binding.etShouNum.setText(data.quantity)
        binding.etPrice.setText(formatString(priceTick, data.price))
        // The label is the value of this when expression. Each branch may set the background
        // colour as a side effect before it yields its text. An unknown tradeAction gives an empty
        // label and leaves the background unchanged.
        binding.tvBuy.text = when (data.tradeAction) {
            "OPEN" -> {
                when (data.direction) {
                    "LONG" -> {
                        //红色
                        binding.tvBuy.setBackgroundColor(Color.parseColor("#FF5656"))
                        "买开"
                    }
                    "SHORT" -> {
                        //绿色
                        binding.tvBuy.setBackgroundColor(Color.parseColor("#47B160"))
                        "卖开"
                    }
                    else -> {
                        ""
                    }
                }
            }
            "CLOSE" -> {
                //蓝色
                binding.tvBuy.setBackgroundColor(Color.parseColor("#4172FF"))
                // For CLOSE the colour is set before the direction is checked, so it applies even
                // when the direction matches neither case and the label is empty.
                when (data.direction) {
                    "LONG" -> {
                        "卖平"
                    }
                    "SHORT" -> {
                        "买平"
                    }
                    else -> {
                        ""
                    }
                }
            }
            else -> {
                ""
            }
        }
    }


    /**
     * Receives the confirmed edit. If none is registered, pressing the change button still checks
     * the input but does nothing else.
     */
    private var onCallBackListener: OnCallBackListener? = null
    fun setOnChangeCallBackListener(onCallBackListener: OnCallBackListener) {
        this@ChangePriceView.onCallBackListener = onCallBackListener
    }

    /**
     * view may be null; a null id matches no branch, so the click is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Quantity mode: shows the custom keypad, hides the system keyboard and takes focus
            // away from the price field, so only the keypad feeds input.
            R.id.ll_shou_bg, R.id.et_shou_num -> {
                isCheckInputType = 1
                binding.llNumKeyboard.keyboardShou.visibility = View.VISIBLE
                KeyboardUtils.hideSoftInput(this)
                binding.etPrice.clearFocus()
                binding.llShouBg.setBackgroundResource(R.drawable.shape_num_check_bg)
                binding.llPriceBg.setBackgroundResource(R.drawable.shape_num_bg)
            }
            R.id.ll_price_bg -> {
                isCheckInputType = 2
                binding.llNumKeyboard.keyboardShou.visibility = View.GONE
                binding.llShouBg.setBackgroundResource(R.drawable.shape_num_bg)
                binding.llPriceBg.setBackgroundResource(R.drawable.shape_num_check_bg)

                // The keyboard is shown before requestFocus. The focus listener then runs the same
                // mode switch again and sets the same state.
                KeyboardUtils.showSoftInput() //自动弹出输入法
                binding.etPrice.requestFocus()
                val editableText = binding.etPrice.text.toString()
                if (editableText.isNotEmpty()) {
                    binding.etPrice.setSelection(editableText.length)
                }
            }
            R.id.tv_close -> {
                layer.dismiss()
            }
            R.id.tv_change -> {
                // This value is the shown name, which falls back to the instrument id and then to
                // "".
                val instrumentName = binding.tvInstrumentName.text.toString()
                val shou = binding.etShouNum.text.toString()
                val price = binding.etPrice.text.toString()
                // Only emptiness is checked here. Both values are passed on as typed, without
                // being parsed.
                if (shou.isEmpty()) {
                    ToastUtils.showLong("请输入手数")
                    return
                }
                if (price.isEmpty()) {
                    ToastUtils.showLong("请输入价格")
                    return
                }

                onCallBackListener?.onCallBack(instrumentName, shou, price)
            }
            //键盘
            R.id.one -> setInput("1")
            R.id.two -> setInput("2")
            R.id.three -> setInput("3")
            R.id.four -> setInput("4")
            R.id.five -> setInput("5")
            R.id.six -> setInput("6")
            R.id.seven -> setInput("7")
            R.id.eight -> setInput("8")
            R.id.nine -> setInput("9")
            R.id.zero -> setInput("0")
            // The "00" key appends two zeros at once and follows the same empty-field rule as "0"
            // in setInput.
            R.id.zero2 -> setInput("00")
            R.id.delete -> setInput("delete")
            // Hide and confirm only collapse the keypad; the quantity already entered stays in the
            // field.
            R.id.hide, R.id.affirm -> binding.llNumKeyboard.keyboardShou.visibility = View.GONE
            R.id.add -> setInput("add")
            R.id.minus -> setInput("minus")
        }
    }

    /**
     * Every keypad key edits only the quantity field. The current text is copied into a builder,
     * changed according to the key, and written back with one setText call.
     */
    private fun setInput(num: String) {

        val shouVal = binding.etShouNum.text.toString()

        val text = StringBuilder()
        if (!StringUtils.isEmpty(shouVal)) {
            text.append(shouVal)
        }
        when (num) {
            "delete" -> {
                // Delete on an empty field returns early and changes nothing.
                if (text.isEmpty()) return
                text.deleteCharAt(text.length - 1)
            }
            "0" -> {
                // A zero key on an empty field does nothing, so the keypad cannot start a quantity
                // with 0.
                if (text.isEmpty()) return
                text.append("0")
            }
            "00" -> {
                if (text.isEmpty()) return
                text.append("00")
            }
            "add" -> {
                // An empty field becomes 1. Otherwise the text is parsed and incremented, so "9"
                // becomes "10".
                if (text.isEmpty()) {
                    text.append(1)
                } else {
                    try {
                        val toLong = shouVal.toLong()
                        text.clear()
                        text.append(toLong + 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            "minus" -> {
                // Decrementing stops at zero: "1" becomes "0", and another minus on "0" returns
                // early.
                if (text.isEmpty() || shouVal == "0") return
                try {
                    val toLong = shouVal.toLong()
                    text.clear()
                    text.append(toLong - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // A field holding only "0" or "00" is replaced by the digit, so "0" then 5 gives
                // "5" rather than "05". Otherwise the digit is appended, so "12" then 3 gives
                // "123".
                if (shouVal == "0" || shouVal == "00") {
                    text.clear()
                    text.append(num)
                } else {
                    text.append(num)
                }
            }
        }
        binding.etShouNum.setText(text.toString())
    }
}
