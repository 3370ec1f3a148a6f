/*
 * Pairs a socket event name, defaulting to "AUTHORIZATION", with an optional DataBean payload.
 */
package com.norravio.qihuo.bean

data class SocketBean(
    var event: String = "AUTHORIZATION",
    var data: DataBean? = null
) {
    override fun toString(): String {
        return "SocketBean(event='$event', data=$data)"
    }
}
