/*
 * Same shape as SocketBean, except that the optional payload is a DataBeans.
 */
package com.norravio.qihuo.bean

data class SocketDealBean(
    var event: String = "AUTHORIZATION",
    var data: DataBeans? = null
) {
    override fun toString(): String {
        return "SocketDealBean(event='$event', data=$data)"
    }
}
