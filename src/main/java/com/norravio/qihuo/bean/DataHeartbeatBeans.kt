/*
 * Has the same fields as DataBeans, but source defaults to app instead of android.
 */
package com.norravio.qihuo.bean

data class DataHeartbeatBeans(
        var authorization: String = "",
        var clientId: String = "",
        var ip: String = "",
        var version: String = "",
        var source: String = "app",
        var hostName: String = ""
) {
    /**
     * The output is labelled DataBean, matching DataBeans, so the two print alike apart from
     * source.
     */
    override fun toString(): String {
        return "DataBean(authorization=$authorization,hostName=$hostName,clientId=$clientId, ip=$ip, version=$version, source='$source')"
    }
}
