/*
 * Holds two nullable URL strings and a trading day, all defaulting to null.
 */
package com.norravio.qihuo.bean

data class ResourceBean(
    var classifyUrl: String? = null,
    var instrumentUrl: String? = null,
    var tradingDay: String? = null
)
