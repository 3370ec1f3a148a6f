/*
 * Reads device identifiers from Build and Settings.Secure on each access; the Android ID and
 * serial fall back to an empty string when reading throws.
 */
package com.example.libbase.util

import android.content.Context
import android.os.Build
import android.provider.Settings

object SystemUtil {
    /**
     * 获取手机品牌
     */
    val deviceBrand: String?
        get() = Build.BRAND


    /**
     * 获取系统型号
     */
    val systemModel: String?
        get() = Build.MODEL

    @JvmStatic
    fun getAndroidId(context: Context): String {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * 获取设备序列号。
     */
    val SERIAL: String
        get() {
            return try {
                Build.SERIAL
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        }

}
