package com.norravio.qihuo.utils

import android.util.Log

object VersionUtils {
    /**
     * 比较版本号判断是否更新，线上版本号高于本地版本号时返回 true
     */
    fun compareVersionIsUpdate(onlineVersionName: String?, offlineVersionName: String): Boolean {
        // Exactly the first three dot-separated parts are compared, as integers, so "1.10.0" is
        // newer than "1.9.0". Fewer than three parts, or a part that is not a number, throws. A
        // null online version counts as 0.0.0.
        val onlineNums = onlineVersionName?.split(".")
        val offlineNums = offlineVersionName.split(".")
        Log.e("VersionUtils", "线上: $onlineNums")
        Log.e("VersionUtils", "线下: $offlineNums")
        val online0 = onlineNums?.get(0)?.toInt() ?: 0
        val offline0 = offlineNums[0].toInt()
        if (online0 != offline0) return online0 > offline0
        val online1 = onlineNums?.get(1)?.toInt() ?: 0
        val offline1 = offlineNums[1].toInt()
        if (online1 != offline1) return online1 > offline1
        return (onlineNums?.get(2)?.toInt() ?: 0) > offlineNums[2].toInt()
    }
}
