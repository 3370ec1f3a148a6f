/*
 * Holds one stock row as seven required string fields; implementing Serializable lets instances go
 * through Java serialization.
 */
package com.norravio.qihuo.bean

import java.io.Serializable

data class StockItemBean(
    var value1: String,
    var type: String,
    var value2 : String,
    var value3 : String,
    var value4 :String,
    var value5 :String,
    var value6: String
) : Serializable
