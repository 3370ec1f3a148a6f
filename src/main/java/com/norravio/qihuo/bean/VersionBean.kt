/*
 * Mutable data holder whose six nullable fields all default to null.
 */
package com.norravio.qihuo.bean

data class VersionBean(
    var id: Long? = null,
    var isForce: Int? = null,
    var name: String? = null,
    var remarks: String? = null,
    var url: String? = null,
    var version: String? = null
)
