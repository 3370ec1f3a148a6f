/*
 * Carries authorization, client id, IP, version, source and host name strings, all empty by
 * default except source.
 */
package com.norravio.qihuo.bean

data class DataBeans(
        var authorization: String = "",
        var clientId: String = "",
        var ip: String = "",
        var version: String = "",
        var source: String = "android",
        var hostName: String = ""
) {
    /**
     * The output is labelled DataBean, not DataBeans, and only source is quoted.
     */
    override fun toString(): String {
        return "DataBean(authorization=$authorization,hostName=$hostName,clientId=$clientId, ip=$ip, version=$version, source='$source')"
    }
}
