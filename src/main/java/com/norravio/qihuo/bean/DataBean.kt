/*
 * Holds client id, IP, sign and source strings, all empty by default except source.
 */
package com.norravio.qihuo.bean

data class DataBean(
    var clientId: String = "",
    var ip: String = "",
    var sign: String = "",
    var source: String = "android"
) {
    /**
     * Only source is quoted in the output, so empty fields print as bare blanks.
     */
    override fun toString(): String {
        return "DataBean(clientId=$clientId, ip=$ip, sign=$sign, source='$source')"
    }
}
