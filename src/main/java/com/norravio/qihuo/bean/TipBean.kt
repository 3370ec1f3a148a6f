/*
 * Pairs a nullable status flag with an optional message, both null by default.
 */
package com.norravio.qihuo.bean

data class TipBean(
    var status: Boolean? = null,
    var message: String? = null

)
