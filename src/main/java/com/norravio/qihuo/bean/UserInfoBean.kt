/*
 * Holds account, identity and token fields as mutable nullable properties that all default to
 * null.
 */
package com.norravio.qihuo.bean

data class UserInfoBean(
    var account: String? = null,
    var avatar: Any? = null,
    var id: Int? = null,
    var phone: String? = null,
    var ssoToken: String? = null,
    var token: String? = null,
    var userType: Int? = null,
    var username: String? = null
)
