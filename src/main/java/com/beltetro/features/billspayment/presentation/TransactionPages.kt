package com.beltetro.features.billspayment.presentation

import androidx.paging.PagingData
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Current instance's paging collector.
 *
 * @param pages [BillsPayment].
 * @param viewModel Current view model.
 */
private suspend fun FlowCollector<PagingData<BillsPaymentTransactionItem>>.emitTransactionPages(pages: Flow<PagingData<BillsPayment>>,
                                                                                                viewModel: BillsPaymentViewModel) {
    // Every PagingData from pages is mapped to transaction items and forwarded. This suspends
    // until pages completes.
    emitAll(TransactionPages(page = pages, viewModel = viewModel))
}
