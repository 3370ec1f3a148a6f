/*
 * Single callback receiving an untyped Any, which implementers must cast to the type they expect.
 */
package com.norravio.qihuo.listener

interface OnFileSaveToLocalListener {
     fun onCallBack(data:Any)
}
