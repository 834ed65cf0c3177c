/*
 * Exposes the property code of each transaction state as its own flow of strings, with one
 * emission for every upstream state, repeats included.
 */
package com.beltetro.features.billspayment.presentation

import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Current's selected property code as flow.
 *
 * @param followCollector Current follower.
 */
internal class PropertyCodeFlow constructor(private val followCollector: Flow<BillsPaymentTransactionState>): Flow<String> {
    /**
     * Each call to collect collects followCollector again and forwards every mapped code to the
     * given collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        followCollector.map { state ->
            state.propertyCode
        }.collect(collector)
    }
}
