/*
 * Shortens amounts into text with a Chinese unit and two decimals. Both conversion methods divide
 * by the chosen unit, then use the remainder to choose between truncating and rounding half up in
 * formatNumber, and pad the result with zeroFill. Values below or at the lowest bound, including
 * negatives, skip all of this and are returned through String.valueOf.
 */
package com.norravio.qihuo.ui.tab2.utilstwo;

import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    private static final Double THOUSAND = 10000D;// 1万
    private static final Double MILLIONS = 1000000D;// 100万
    private static final Double BILLION = 100000000D;// 1亿
    private static final String THOUSAND_UNIT = "万";
    private static final String MILLION_UNIT = "百万";
    private static final String BILLION_UNIT = "亿";

    /**
     * 格式化金额，保留2位小数，大于1万元小于1亿元的转成万，大于等于1亿元的转成亿
     *
     * @param value
     * @return
     */
    public static String amountConversion(double value) {
        String formatValue;
        // Bounds are strict, so exactly 10000 falls to the last branch and is returned as 10000.0.
        if (value > THOUSAND && value < BILLION) {
            // 大于10,000元的转成万，如123456.00元转成12.34万
            double tempValue = (double) (value / THOUSAND);
            double remainder = value % THOUSAND;
            double tempValore2;
            // The choice depends on the remainder below one unit, not on the third decimal: 126789
            // gives 12.6789 with remainder 6789, rounded to 12.68, while 123499 gives 12.3499 with
            // remainder 3499, truncated to 12.34.
            if (remainder < THOUSAND / 2) {
                tempValore2 = formatNumber(tempValue, 2, false);
            } else {
                tempValore2 = formatNumber(tempValue, 2, true);
            }
            // Rounding can carry up to exactly 10000: 99999999 gives 9999.9999 with remainder
            // 9999, which rounds half up to 10000.0. That value is then divided back to 1.0 and
            // given MILLION_UNIT.
            if (tempValore2 == THOUSAND) {
                tempValore2=tempValore2/THOUSAND;
                formatValue = zeroFill(tempValore2) + MILLION_UNIT;
            } else {
                formatValue = zeroFill(tempValore2) + THOUSAND_UNIT;
            }
        } else if (value >= BILLION) {
            // 大于等于1亿元的转成亿
            double tempValue = (double) (value / BILLION);
            double remainder = value % BILLION;
            Log.d("NumberUtils", "tempValue=" + tempValue + ", remainder=" + remainder);
            double tempValore2;
            // Example: 250000000 gives 2.5 with remainder 50000000, which is not below half, so it
            // rounds half up and becomes 2.50亿.
            if (remainder < BILLION / 2) {
                tempValore2 = formatNumber(tempValue, 2, false);
            } else {
                tempValore2 = formatNumber(tempValue, 2, true);
            }
            formatValue = zeroFill(tempValore2) + BILLION_UNIT;
        } else {
                // Plain Double text, with one decimal place for whole numbers and no unit, e.g.
                // 9999.0 or -250000.0.
                formatValue = String.valueOf(value);
        }
        Log.d("NumberUtils", "result=" + formatValue);
        return formatValue;
    }


    /**
     * 格式化金额，保留2位小数，大于1万元小于等于100万元的转成万，大于100万元小于等于1亿元的转成百万，大于1亿元的转成亿
     *
     * @param value   原金额
     * @return
     */
    public static String amountConversion2(double value) {
        String formatValue;
        // Ranges: (10000, 1000000] uses 万, (1000000, 100000000] uses 百万, and anything above uses
        // 亿. Exactly 100000000 therefore gives 100.00百万.
        if (value > THOUSAND && value <= MILLIONS) {
            // 大于10,000元小于等于100万，则单位为万
            double tempValue = (double) (value / THOUSAND);
            double remainder = value % THOUSAND;
            double tempValore2;
            if (remainder < THOUSAND / 2) {
                tempValore2 = formatNumber(tempValue, 2, false);
            } else {
                tempValore2 = formatNumber(tempValue, 2, true);
            }
            if (tempValore2 == THOUSAND) {
                tempValore2=tempValore2/THOUSAND;
                formatValue = zeroFill(tempValore2) + MILLION_UNIT;
            } else {
                formatValue = zeroFill(tempValore2) + THOUSAND_UNIT;
            }
        } else if (value > MILLIONS && value <= BILLION) {
            //如1234567，单位为百万，结果为：1.23百万
            double tempValue = (double) (value / MILLIONS);
            double remainder = value % MILLIONS;
            Log.d("NumberUtils", "tempValue=" + tempValue + ", remainder=" + remainder);
            double tempValore2;
            if (remainder < MILLIONS / 2) {
                tempValore2 = formatNumber(tempValue, 2, false);
            } else {
                tempValore2 = formatNumber(tempValue, 2, true);
            }
            if (tempValore2 == MILLIONS) {
                tempValore2=tempValore2/MILLIONS;
                formatValue = zeroFill(tempValore2) + BILLION_UNIT;
            } else {
                formatValue = zeroFill(tempValore2) + MILLION_UNIT;
            }
        } else if (value > BILLION) {
            // 大于1亿元的转成亿
            double tempValue = (double) (value / BILLION);
            double remainder = value % BILLION;
            Log.d("NumberUtils", "tempValue=" + tempValue + ", remainder=" + remainder);
            double tempValore2;
            if (remainder < BILLION / 2) {
                tempValore2 = formatNumber(tempValue, 2, false);
            } else {
                tempValore2 = formatNumber(tempValue, 2, true);
            }
            formatValue = zeroFill(tempValore2) + BILLION_UNIT;
        } else {
            formatValue = String.valueOf(value);
        }
        Log.d("NumberUtils", "result=" + formatValue);
        return formatValue;
    }

    /**
     * 按指定位数保留小数，roundUp为true时四舍五入，否则直接截断
     * @param numberDouble
     * @param toScale
     * @param roundUp
     * @return
     */
    public static Double formatNumber(double numberDouble, int toScale, boolean roundUp) {
        // Built from the double's decimal form, so a value like 2.675 rounds half up to 2.68.
        BigDecimal bigDecimal = BigDecimal.valueOf(numberDouble);
        // DOWN truncates toward zero, so -1.239 becomes -1.23. The double result drops trailing
        // zeros (12.30 becomes 12.3), which is why zeroFill follows.
        return roundUp ? bigDecimal.setScale(toScale, RoundingMode.HALF_UP).doubleValue() : bigDecimal.setScale(toScale, RoundingMode.DOWN).doubleValue();
    }

    public static String zeroFill(double value) {
        // Double text normally contains a dot, e.g. 12.0 or 12.3; the whole-number branch covers
        // text without one.
        String formatValue = String.valueOf(value);
        if (formatValue.indexOf(".") < 0) {// 如果是整数
            formatValue += ".00";
        } else {
            // 如0.3或1.3的情况，需要补0
            String decimals = formatValue.substring(formatValue.indexOf(".") + 1);// 截取小数点后的值，如1.3，这里的值为3
            // 12.0 and 12.3 gain a zero to become 12.00 and 12.30. Values of 1e7 or more print in
            // exponent form such as 1.0E7, where three characters follow the dot, so nothing is
            // added.
            if (decimals.length() < 2) {// 如果小于2，右边补零
                formatValue += "0";
            }
        }
        return formatValue;
    }


}
