/*
 * Single callback passing two Int values, l and t, to its implementer.
 */
package com.norravio.qihuo.listener

interface OnTabScrollViewListener {
      fun scrollTo(l: Int, t: Int)
}
