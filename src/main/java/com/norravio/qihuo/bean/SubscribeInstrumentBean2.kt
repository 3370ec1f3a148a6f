/*
 * Wraps a SubscribeBean2 payload; unlike SubscribeInstrumentBean, the event name has no default
 * and must be passed at construction.
 */
package com.norravio.qihuo.bean

data class SubscribeInstrumentBean2(
    var event:String,
    var data:SubscribeBean2?=null
)
