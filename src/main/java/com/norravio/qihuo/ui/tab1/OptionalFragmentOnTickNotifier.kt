package com.norravio.qihuo.ui.tab1

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refreshes the row at [position] with a partial-update payload.
 */
internal class OptionalFragmentOnTickNotifier(
    private val fragment: OptionalFragment,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passing a payload lets the adapter rebind only the changed parts of the row instead of
        // the full item.
        fragment.contentAdapter.notifyItemChanged(position, 1)
    }
}
