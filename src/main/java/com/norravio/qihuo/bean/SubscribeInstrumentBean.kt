/*
 * Wraps a SubscribeBean payload under a preset event name; the payload stays null until assigned.
 */
package com.norravio.qihuo.bean

data class SubscribeInstrumentBean(
    var event:String = "SUBSCIRBE",
    var data:SubscribeBean?=null
)
