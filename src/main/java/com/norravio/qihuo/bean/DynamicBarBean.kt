/*
 * Every field is nullable and defaults to null, so ds may be absent.
 */
package com.norravio.qihuo.bean

data class DynamicBarBean(
        var i: String? = null,
        var e: String? = null,
        var td: String? = null,
        var ds: ArrayList<SimpleBarBean>? = null
)
