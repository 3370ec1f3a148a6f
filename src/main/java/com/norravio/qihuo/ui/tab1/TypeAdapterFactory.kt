/*
 * Function object that builds a fresh TypeAdapter on each invocation.
 */
package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.adapter.TypeAdapter

/**
 * 构造品种类型适配器的 lambda 语法块
 */
object TypeAdapterFactory : () -> TypeAdapter {
    override fun invoke(): TypeAdapter {
        return TypeAdapter()
    }
}
