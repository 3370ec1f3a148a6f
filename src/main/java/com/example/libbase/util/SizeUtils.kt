package com.example.libbase.util

import android.content.res.Resources

/**
 * 尺寸转换
 */
object SizeUtils {


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        // Uses system display metrics, so app-level configuration overrides are not reflected.
        val metrics = Resources.getSystem().displayMetrics
        // Adding 0.5 before truncation rounds to nearest, e.g. 10dp at density 2.75 gives 28px.
        return (dpValue * metrics.density + 0.5f).toInt()

    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    @JvmStatic
    fun px2dp(pxValue: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        return (pxValue / metrics.density + 0.5f).toInt()

    }


    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    @JvmStatic
    fun sp2px(spValue: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        // scaledDensity includes the user's font scale, unlike density.
        return (spValue * metrics.scaledDensity + 0.5f).toInt()

    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    @JvmStatic
    fun px2sp(pxValue: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        return (pxValue / metrics.scaledDensity + 0.5f).toInt()

    }


}
