/*
 * Tells the fragment's instrument adapter that the row at index changed, passing 1 as the change
 * payload.
 */
package com.norravio.qihuo.ui.tab1

/**
 * 通知适配器tick数据刷新时的 lambda 语法块
 */
private object TickNotifier : (MainStrengthFragment, Int) -> Unit {
    override fun invoke(context: MainStrengthFragment, index: Int) =
        context.instrumentAdapter.notifyItemChanged(index, 1)
}
