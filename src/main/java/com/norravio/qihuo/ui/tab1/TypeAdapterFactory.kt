package com.norravio.qihuo.ui.tab1

import com.norravio.qihuo.adapter.TypeAdapter

object TypeAdapterFactory : () -> TypeAdapter {
    /**
     * Returns a new adapter on every call, so callers never share one instance.
     */
    override fun invoke(): TypeAdapter {
        return TypeAdapter()
    }
}
