/*
 * Exposes the unit code of each transaction state as a flow of strings, with one emission for
 * every upstream state.
 */
package com.beltetro.features.billspayment.presentation

import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Current selected unit code as flow.
 *
 * @property followCollector Current collector.
 */
internal class UnitCodeFlow constructor(private val followCollector: Flow<BillsPaymentTransactionState>): Flow<String> {
    /**
     * Each call to collect collects followCollector again and forwards every mapped unit code to
     * the given collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        followCollector.map { state ->
            state.unitCode
        }.collect(collector)
    }
}
