/*
 * Holds a single source field that defaults to app when not given.
 */
package com.norravio.qihuo.bean

data class SubscribeBean2(
    var source:String="app"
)
