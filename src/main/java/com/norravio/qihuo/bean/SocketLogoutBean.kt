/*
 * Holds a logout socket message whose event is preset to LOGOUT and whose payload is untyped and
 * null unless set.
 */
package com.norravio.qihuo.bean

data class SocketLogoutBean(
    var event: String = "LOGOUT",
    var data: Any? = null
)
