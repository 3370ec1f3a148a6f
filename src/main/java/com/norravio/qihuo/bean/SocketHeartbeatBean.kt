/*
 * Holds a heartbeat socket message: an event name preset to HEARTBEAT and an optional payload.
 */
package com.norravio.qihuo.bean

data class SocketHeartbeatBean(
    var event: String = "HEARTBEAT",
    var data: DataHeartbeatBeans? = null
) {
    /**
     * Replaces the generated toString so the event value appears in single quotes.
     */
    override fun toString(): String {
        return "SocketHeartbeatBean(event='$event', data=$data)"
    }
}
