/*
 * Holds a subscribe request whose action, v and inr have defaults and whose instrument ID list
 * stays null until assigned.
 */
package com.norravio.qihuo.bean

import java.util.ArrayList

data class SubscribeBean(
    var action:String="subscribe",
    var v:Int=1,
    var inr:String="",
    var instrumentIds:ArrayList<String>?=null
)
