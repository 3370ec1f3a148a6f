/*
 * Single-method callback delivering an instrument name, num and price, all as strings.
 */
package com.norravio.qihuo.listener

interface OnCallBackListener {
     fun onCallBack(instrumentName: String, num: String, price: String)
}
