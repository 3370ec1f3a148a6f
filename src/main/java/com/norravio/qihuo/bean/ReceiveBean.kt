/*
 * Holds a nullable event string and data string, both defaulting to null.
 */
package com.norravio.qihuo.bean

data class ReceiveBean(var data: String? = null, var event: String? = null)
