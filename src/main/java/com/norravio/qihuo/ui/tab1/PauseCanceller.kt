/*
 * Cancels the Job held in the scope's context, along with its children; if there is no Job, the
 * call has no effect.
 */
package com.norravio.qihuo.ui.tab1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 暂停时取消协程的 lambda 语法块
 */
private object PauseCanceller : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.coroutineContext.cancel()
    }
}
