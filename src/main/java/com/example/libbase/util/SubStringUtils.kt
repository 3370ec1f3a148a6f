/*
 * Top-level extensions for null-tolerant string slicing, year differences, date re-formatting,
 * number formatting with chosen rounding, and view lookup or removal. Most null or empty inputs
 * yield a fixed default such as "", "0" or an empty list instead of throwing.
 */
package com.example.libbase.util

import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.TimeUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * @Package: com.example.libbase.util
 * @Description: 截取字符串
 */
fun String?.subStr(startIndex: Int = 0, endIndex: Int): String {
    // Indices must lie within the string, otherwise substring throws.
    return if (this.isNullOrEmpty()) "" else this.substring(startIndex, endIndex)
}

fun spanYear(startYear: String?): Int {
    if (startYear.isNullOrEmpty()) return 0
    // A non-numeric year throws NumberFormatException; the result is the current year minus this
    // one.
    val length = startYear.toInt()
    val thisYear: String
    thisYear = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy")
    val toInt = thisYear.toInt()
    return toInt - length
}

fun String?.parse(pattern: String): String {
    if (this.isNullOrEmpty()) return ""
    return TimeUtils.millis2String(TimeUtils.string2Millis(this), pattern)
}

fun Double.removeTrailingZeros(): String {
    val value = String.format("%.1f", this)
    // Strips a trailing zero and dot, e.g. 12.0 becomes "12.0" then "12", while 12.5 stays "12.5".
    return value.replace("\\.?0*$".toRegex(), "")
}

fun Double.removeDoubleTrailingZeros(): String {
    val value = String.format("%.2f", this)
    return value.replace("\\.?0*$".toRegex(), "")
}


fun String?.coverArrayList():ArrayList<String>{
  val list = ArrayList<String>()
    if(!this.isNullOrEmpty()){
            // Empty segments are kept, so "a,,b" yields three items.
            val split = this.split(",")
            if (split.isNotEmpty()){
                for (s in split) {
                    list.add(s)
                }
            }
    }
    return list
}


fun removeViewFormParent(v: View?) {
    if (v == null) {
        return
    }
    val parent = v.parent
    // Views inside any other kind of parent stay attached.
    if (parent is FrameLayout) {
        (parent as FrameLayout).removeView(v)
    }
}


fun Double?.formatMoney(): String {
    // Example: 1234567.5 formats as "1,234,567.50".
    val decimalFormat = DecimalFormat("###,###,##0.00")
    return if (this == null) {
        "0.00"
    }else{
        decimalFormat.format(this)
    }
}

fun Double?.convertString(decimals: Int): String {
    val roundingMode = 1
    // Only decimals equal to 1 keeps one digit; any other value keeps two, e.g. 2.25 with 1 gives
    // "2.3" and 2.0 gives "2".
    val decimalFormat = if (roundingMode == decimals) {
        //保留一位 四舍五入
        DecimalFormat("#.#")
    } else {
        //保留2位 四舍五入
        DecimalFormat("#.##")
    }
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    return if (this == null) {
        "0"
    } else decimalFormat.format(this)
}

fun Double?.convertStringNoUp(): String {
    val decimalFormat = DecimalFormat("#.#")
    //保留一位 直接舍去
    decimalFormat.roundingMode = RoundingMode.DOWN
    return if (this == null) {
        "0"
    } else decimalFormat.format(this)
}

fun Double?.convertDoubleStringNoUp(): String {
    val decimalFormat = DecimalFormat("#.##")
    decimalFormat.roundingMode = RoundingMode.DOWN
    return if (this == null) {
        "0"
    } else decimalFormat.format(this)
}


fun <T : View> View.getView(viewId: Int): T {
    val view = this.findViewById<T>(viewId)
        ?: throw IllegalStateException("No view found with id $viewId")
    return view
}

/**
 * Unlike the DecimalFormat helpers this keeps trailing zeros: 2.5 with 2 digits gives "2.50", and
 * null gives 0 at that scale.
 */
fun Double?.covertDoubleToStringUp(digit: Int): String {
    return BigDecimal.valueOf(this ?: 0.00).setScale(digit, RoundingMode.HALF_UP).toString()
}
