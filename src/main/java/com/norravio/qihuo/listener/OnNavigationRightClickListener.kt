/*
 * Argument-less single callback; as a plain Kotlin interface it needs an object expression rather
 * than a lambda.
 */
package com.norravio.qihuo.listener

interface OnNavigationRightClickListener {
    fun onClick()
}
