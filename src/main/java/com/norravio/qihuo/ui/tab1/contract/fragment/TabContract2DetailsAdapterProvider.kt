/*
 * A no-argument function object that returns a new TransactionDetailsAdapter on each invoke call.
 */
package com.norravio.qihuo.ui.tab1.contract.fragment

import com.norravio.qihuo.adapter.TransactionDetailsAdapter

private object TabContract2DetailsAdapterProvider : () -> TransactionDetailsAdapter {
    override fun invoke(): TransactionDetailsAdapter = TransactionDetailsAdapter()
}
