/*
 * Reports a drag's starting and ending positions as Int values once it finishes.
 */
package com.norravio.qihuo.listener

interface OnDragFinishListener {
          fun onFinish(fromPosition: Int, toPosition: Int)
}
