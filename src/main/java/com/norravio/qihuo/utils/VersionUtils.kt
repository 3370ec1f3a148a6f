package com.norravio.qihuo.utils

import android.util.Log

object VersionUtils {
    /**
     * 比较版本号判断是否更新，线上版本号高于本地版本号时返回 true
     */
    fun compareVersionIsUpdate(onlineVersionName: String?, offlineVersionName: String): Boolean {
        // Exactly the first three dot-separated parts are compared, as integers, so "1.10.0" is
        // newer than "1.9.0". A part counts by its leading digits, and a missing part or one
        // without digits counts as 0. A null online version counts as 0.0.0.
        val onlineNums = onlineVersionName?.split(".")
        val offlineNums = offlineVersionName.split(".")
        Log.e("VersionUtils", "线上: $onlineNums")
        Log.e("VersionUtils", "线下: $offlineNums")
        fun part(nums: List<String>?, i: Int) = nums?.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
        val online0 = part(onlineNums, 0)
        val offline0 = part(offlineNums, 0)
        if (online0 != offline0) return online0 > offline0
        val online1 = part(onlineNums, 1)
        val offline1 = part(offlineNums, 1)
        if (online1 != offline1) return online1 > offline1
        return part(onlineNums, 2) > part(offlineNums, 2)
    }
}
