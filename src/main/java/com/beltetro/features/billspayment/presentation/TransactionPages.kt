package com.beltetro.features.billspayment.presentation

import androidx.paging.PagingData
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The given pages as transaction items: each PagingData is mapped by [TransactionPageCollector].
 *
 * @param page [BillsPayment] pages.
 * @param viewModel Current view model.
 */
internal class TransactionPages(
    private val page: Flow<PagingData<BillsPayment>>,
    private val viewModel: BillsPaymentViewModel
) : Flow<PagingData<BillsPaymentTransactionItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<BillsPaymentTransactionItem>>) {
        page.collect(TransactionPageCollector(collector, viewModel))
    }
}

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
