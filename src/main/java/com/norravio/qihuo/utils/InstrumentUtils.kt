/*
 * Formats market quote fields for display and writes them into TextViews. setNormalData and
 * setMoreDialogData are the entry points. Each derives the change with computeInstrumentDiff,
 * formats prices with coverItem2 at the precision countDecimalPlaces reads from the tick, formats
 * volumes with coverItem, and colours views by the sign of the change. formatString and the
 * convert helpers parse decimal strings through BigDecimal, turning empty or null input into empty
 * text or zero.
 */
package com.norravio.qihuo.utils

import android.graphics.Color
import android.widget.TextView
import com.example.libbase.util.convertString
import com.example.libbase.util.covertDoubleToStringUp
import com.example.libbase.util.removeDoubleTrailingZeros
import com.norravio.qihuo.bean.InstrumentValueBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern

/**
 * A null price counts as 0.0, so a missing previous settlement makes the change equal to the whole
 * last price: last 105 with null gives 105.0.
 */
fun computeInstrumentDiff(lastPrice: Double?, preSettlementPrice: Double?): Double {
    return (lastPrice ?: 0.0) - (preSettlementPrice ?: 0.0)
}

/**
 * Takes a value already in percent and appends "%"; the callers pass rate * 100, so a 0.05 rate
 * arrives as 5.0.
 */
fun coverRate(num: Double): String {
    return "${num.convertString(2).toDouble().removeDoubleTrailingZeros()}%"
}

/**
 * Picks a unit by magnitude. Below 1,000,000 the value keeps its size; from 1,000,000 up to
 * 10,000,000,000 it is divided by 10,000 and suffixed 万, and above that divided by 100,000,000 and
 * suffixed 亿, so 2,500,000 becomes 250 with 万. Every negative value falls in the first band, and
 * NaN matches no band and gives an empty string.
 */
fun coverItem(num: Double): String {
    return if (num < 1000000) {
        num.convertString(2).toDouble().removeDoubleTrailingZeros()
    } else if (num >= 1000000 && num < 10000000000) {
        "${(num / 10000).convertString(2).toDouble().removeDoubleTrailingZeros()}万"
    } else if (num >= 10000000000) {
        "${(num / 100000000).convertString(2).toDouble().removeDoubleTrailingZeros()}亿"
    } else {
        ""
    }
}


/**
 * The 万 band ends at 100,000,000 here, so 150,000,000 becomes 1.5 with 亿, where coverItem gives
 * 15000 with 万. Below 1,000,000 the places follow the tick: tick "0.2" gives one place, while a
 * tick with no decimals truncates with toInt, so tick "1" shows 3456.7 as "3456".
 */
fun coverItem2(num: Double, priceTick: String): String {
    return if (num < 1000000) {
        val decimalPlaces = countDecimalPlaces(priceTick)
        when (decimalPlaces) {
            1 -> num.covertDoubleToStringUp(1)
            2 -> num.covertDoubleToStringUp(2)
            3 -> num.covertDoubleToStringUp(3)
            4 -> num.covertDoubleToStringUp(4)
            else -> num.toInt()
        }.toString()
    } else if (num >= 1000000 && num < 100000000) {
        "${(num / 10000).convertString(2).toDouble().removeDoubleTrailingZeros()}万"
    } else if (num >= 100000000) {
        "${(num / 100000000).convertString(2).toDouble().removeDoubleTrailingZeros()}亿"
    } else {
        ""
    }
}

//自定义函数，接收一个字符串参数并返回小数点后的位数
fun countDecimalPlaces(numberStr: String): Int {
    // Only digits running from a dot to the end of the string count, so "0.05" gives 2, "1.0"
    // gives 1 because trailing zeros count, and "5", "1." or "1E-3" give 0.
    val pattern = Pattern.compile("\\.(\\d+)\$")
    val matcher = pattern.matcher(numberStr)
    return if (matcher.find()) {
        matcher.group(1).length
    } else {
        0 // 小数点后没有数字，返回0
    }
}

/**
 * Views 1–3 get last price, change and percent change. Views 4 and 10 get the first ask price, 5
 * and 12 the first bid price, 6 and 11 the ask volume, 7 and 13 the bid volume, and 8 and 9 open
 * interest and its change. A null view is skipped.
 */
fun setNormalData(
    bean: InstrumentValueBean,
    priceTick: String,
    tvValue1: TextView?,
    tvValue2: TextView?,
    tvValue3: TextView?,
    tvValue4: TextView?,
    tvValue5: TextView?,
    tvValue6: TextView?,
    tvValue7: TextView?,
    tvValue8: TextView?,
    tvValue9: TextView?,
    tvValue10: TextView?,
    tvValue11: TextView?,
    tvValue12: TextView?,
    tvValue13: TextView?
) {
    val diff =
        computeInstrumentDiff(bean.lastPrice, bean.preSettlementPrice)
    // The division is in Double, so a null or zero previous settlement gives an infinite or NaN
    // rate instead of throwing.
    val rate = diff / (bean.preSettlementPrice ?: 0.0)
    tvValue1?.text = coverItem2(bean.lastPrice ?: 0.0, priceTick)
    tvValue2?.text = coverItem2(diff, priceTick)
    tvValue3?.text = coverRate(rate * 100)
    // Double.compare ranks NaN above zero, so a NaN change takes the red branch.
    if (java.lang.Double.compare(diff, 0.0) > 0) {
        tvValue1?.setTextColor(Color.parseColor("#FF2525"))
        tvValue2?.setTextColor(Color.parseColor("#FF2525"))
        tvValue3?.setTextColor(Color.parseColor("#FF2525"))
        tvValue4?.setTextColor(Color.parseColor("#FF2525"))
        tvValue5?.setTextColor(Color.parseColor("#FF2525"))
        tvValue6?.setTextColor(Color.parseColor("#FF2525"))
        tvValue7?.setTextColor(Color.parseColor("#FF2525"))

        tvValue10?.setTextColor(Color.parseColor("#FF2525"))
        tvValue12?.setTextColor(Color.parseColor("#FF2525"))
    } else if (java.lang.Double.compare(diff, 0.0) < 0) {
        tvValue1?.setTextColor(Color.parseColor("#27B148"))
        tvValue2?.setTextColor(Color.parseColor("#27B148"))
        tvValue3?.setTextColor(Color.parseColor("#27B148"))
        tvValue4?.setTextColor(Color.parseColor("#27B148"))
        tvValue5?.setTextColor(Color.parseColor("#27B148"))
        tvValue6?.setTextColor(Color.parseColor("#27B148"))
        tvValue7?.setTextColor(Color.parseColor("#27B148"))

        tvValue10?.setTextColor(Color.parseColor("#27B148"))
        tvValue12?.setTextColor(Color.parseColor("#27B148"))
    } else {
        // With no change only views 1–3 are set to grey; the other coloured views keep whatever
        // colour they last had.
        tvValue1?.setTextColor(Color.parseColor("#666666"))
        tvValue2?.setTextColor(Color.parseColor("#666666"))
        tvValue3?.setTextColor(Color.parseColor("#666666"))
    }
    tvValue4?.text = coverItem2(bean.askPrice1?.toDouble() ?: 0.0, priceTick)
    tvValue10?.text = coverItem2(bean.askPrice1?.toDouble() ?: 0.0, priceTick)

    tvValue5?.text = coverItem2(bean.bidPrice1?.toDouble() ?: 0.0, priceTick)
    tvValue12?.text = coverItem2(bean.bidPrice1?.toDouble() ?: 0.0, priceTick)
    tvValue6?.text = coverItem(
        (bean.askVolume1?.toDouble() ?: 0.0)
    )
    tvValue11?.text = coverItem(
        (bean.askVolume1?.toDouble() ?: 0.0)
    )
    tvValue7?.text = coverItem(
        (bean.bidVolume1?.toDouble() ?: 0.0)
    )
    tvValue13?.text = coverItem(
        (bean.bidVolume1?.toDouble() ?: 0.0)
    )
    tvValue8?.text = coverItem((bean.openInterest ?: 0.0))
    tvValue9?.text = coverItem((bean.diffInterest ?: 0.0))
}


/**
 * Views 1–9 are filled as in setNormalData. Views 10–17 get open, average, previous settlement,
 * previous close, upper and lower limit, highest and lowest price, and views 18 and 19 get volume
 * and onHand. Views 16 and 17 take the sign colour that views 10 and 12 take in setNormalData.
 */
fun setMoreDialogData(
    bean: InstrumentValueBean,
    priceTick: String,
    tvValue1: TextView?,
    tvValue2: TextView?,
    tvValue3: TextView?,
    tvValue4: TextView?,
    tvValue5: TextView?,
    tvValue6: TextView?,
    tvValue7: TextView?,
    tvValue8: TextView?,
    tvValue9: TextView?,
    tvValue10: TextView?,
    tvValue11: TextView?,
    tvValue12: TextView?,
    tvValue13: TextView?,
    tvValue14: TextView?,
    tvValue15: TextView?,
    tvValue16: TextView?,
    tvValue17: TextView?,
    tvValue18: TextView?,
    tvValue19: TextView?
) {
    val diff =
        computeInstrumentDiff(bean.lastPrice, bean.preSettlementPrice)
    val rate = diff / (bean.preSettlementPrice ?: 0.0)
    tvValue1?.text = coverItem2(bean.lastPrice ?: 0.0, priceTick)
    tvValue2?.text = coverItem2(diff, priceTick)
    tvValue3?.text = coverRate(rate * 100)
    if (java.lang.Double.compare(diff, 0.0) > 0) {
        tvValue1?.setTextColor(Color.parseColor("#FF2525"))
        tvValue2?.setTextColor(Color.parseColor("#FF2525"))
        tvValue3?.setTextColor(Color.parseColor("#FF2525"))
        tvValue4?.setTextColor(Color.parseColor("#FF2525"))
        tvValue5?.setTextColor(Color.parseColor("#FF2525"))
        tvValue6?.setTextColor(Color.parseColor("#FF2525"))
        tvValue7?.setTextColor(Color.parseColor("#FF2525"))

        tvValue16?.setTextColor(Color.parseColor("#FF2525"))
        tvValue17?.setTextColor(Color.parseColor("#FF2525"))
    } else if (java.lang.Double.compare(diff, 0.0) < 0) {
        tvValue1?.setTextColor(Color.parseColor("#27B148"))
        tvValue2?.setTextColor(Color.parseColor("#27B148"))
        tvValue3?.setTextColor(Color.parseColor("#27B148"))
        tvValue4?.setTextColor(Color.parseColor("#27B148"))
        tvValue5?.setTextColor(Color.parseColor("#27B148"))
        tvValue6?.setTextColor(Color.parseColor("#27B148"))
        tvValue7?.setTextColor(Color.parseColor("#27B148"))

        tvValue16?.setTextColor(Color.parseColor("#27B148"))
        tvValue17?.setTextColor(Color.parseColor("#27B148"))
    } else {
        tvValue1?.setTextColor(Color.parseColor("#666666"))
        tvValue2?.setTextColor(Color.parseColor("#666666"))
        tvValue3?.setTextColor(Color.parseColor("#666666"))
    }
    tvValue4?.text = coverItem2(bean.askPrice1?.toDouble() ?: 0.0, priceTick)
    tvValue5?.text = coverItem2(bean.bidPrice1?.toDouble() ?: 0.0, priceTick)
    tvValue6?.text = coverItem(
        (bean.askVolume1?.toDouble() ?: 0.0)
    )
    tvValue7?.text = coverItem(
        (bean.bidVolume1?.toDouble() ?: 0.0)
    )
    tvValue8?.text = coverItem((bean.openInterest ?: 0.0))
    tvValue9?.text = coverItem((bean.diffInterest ?: 0.0))
    tvValue10?.text = coverItem2(bean.openPrice ?: 0.0, priceTick)
    tvValue11?.text = coverItem2(bean.averagePrice?.toDouble() ?: 0.0, priceTick)
    tvValue12?.text = coverItem2(bean.preSettlementPrice ?: 0.0, priceTick)
    tvValue13?.text = coverItem2(bean.preClosePrice ?: 0.0, priceTick)
    tvValue14?.text = coverItem2(bean.upperLimitPrice ?: 0.0, priceTick)
    tvValue15?.text = coverItem2(bean.lowerLimitPrice ?: 0.0, priceTick)
    tvValue16?.text = coverItem2(bean.highestPrice ?: 0.0, priceTick)
    tvValue17?.text = coverItem2(bean.lowestPrice ?: 0.0, priceTick)
    tvValue18?.text = coverItem(
        (bean.volume?.toDouble() ?: 0.0)
    )
    tvValue19?.text = coverItem(
        (bean.onHand?.toDouble() ?: 0.0)
    )
}

/**
 * The result takes the scale of priceTick, so a tick of "0.2" with a price of "3.456" gives "3.5".
 * An empty price (no ask or bid at a price limit) stays empty; otherwise both strings must be
 * valid BigDecimal text, or NumberFormatException is thrown.
 */
fun formatString(priceTick: String, price: String): String {
    if (price.isEmpty()) return price
    // Only the tick's scale is used, not its value, so ticks "0.2" and "0.5" both round to one
    // decimal place.
    val tickDecimal = BigDecimal(priceTick)

    // 使用原始的 priceTick 小数位数对 price 进行四舍五入
    val result = BigDecimal(price).setScale(tickDecimal.scale(), RoundingMode.HALF_UP)


    return result.toString()
}

/**
 * BigDecimal.toInt drops the fraction toward zero, so "-2.7" gives "-2"; text that is not a
 * number, blank text included, throws NumberFormatException.
 */
fun convertToInt(value: String?): String {
    return if (value.isNullOrEmpty()) "0" else BigDecimal(value).toInt().toString()
}

fun convertStringToInt(value: String?): Int {
    return if (value.isNullOrEmpty()) 0 else BigDecimal(value).toInt()
}

/**
 * Parsing through BigDecimal rejects "NaN" and "Infinity" with NumberFormatException, and a value
 * beyond Double's range becomes infinite.
 */
fun convertStringToDouble(value: String?): Double {
    return if (value.isNullOrEmpty()) 0.0 else BigDecimal(value).toDouble()

}
