/*
 * Groups a type with five positional string values, all required by the constructor.
 */
package com.norravio.qihuo.bean

data class DealBean(var type: String, var value1: String, var value2: String
                    , var value3: String, var value4: String, var value5: String
)
