/*
 * Has the same two nullable fields as ReceiveBean, event and data, defaulting null.
 */
package com.norravio.qihuo.bean

data class ReceiveBean2(var data: String? = null, var event: String? = null)
