package com.norravio.qihuo.utils

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.tencent.mmkv.MMKV
import com.norravio.qihuo.bean.UserInfoBean
import kotlin.jvm.JvmStatic

object UserInfoUtils {
    @JvmStatic
    fun setUserInfo(userInfoBean: UserInfoBean?) {
        val mmkv = MMKV.defaultMMKV()
        // A null bean is stored as an empty string, which getUserInfo reads back as null.
        mmkv.encode("user_info", if (userInfoBean == null) "" else JSON.toJSONString(userInfoBean))
    }

    @JvmStatic
    fun getUserInfo(): UserInfoBean? {
        val mmkv = MMKV.defaultMMKV()
        val strJson = mmkv.decodeString("user_info")
        return if (strJson.isNullOrEmpty()) null else JSON.parseObject(
            strJson,
            UserInfoBean::class.java
        )
    }

    fun updateUserHead(head: String) {
        updateUserInfo(head, "", "", "", "")
    }

    fun updateUserName(name: String) {
        updateUserInfo("", name, "", "", "")
    }

    fun updateUserSex(cityCode: String, cityName: String) {
        updateUserInfo("", "", cityCode, cityName, "")
    }

    fun updateUserRole(role: String) {
        updateUserInfo("", "", "", "", role)
    }

    /**
     * When a profile is stored, a non-empty head or name is applied to it and it is written back;
     * the profile has no city or role field to take the others. When nothing is stored, nothing
     * is written.
     */
    private fun updateUserInfo(
        head: String,
        name: String,
        code: String,
        city: String,
        intro: String
    ) {
        val mmkv = MMKV.defaultMMKV()
        val strJson = mmkv.decodeString("user_info")
        if (!StringUtils.isEmpty(strJson)) {
            val userInfoBean = JSON.parseObject(strJson, UserInfoBean::class.java)
            if (head.isNotEmpty()) userInfoBean.avatar = head
            if (name.isNotEmpty()) userInfoBean.username = name
            mmkv.encode("user_info", JSON.toJSONString(userInfoBean))
        }
    }
}
