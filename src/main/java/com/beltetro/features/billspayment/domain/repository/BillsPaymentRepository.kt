/*
 * Defines the bill payment data contract, scoped by property and unit: single and list billing
 * lookups, paged receipts, receipt detail by id, and receipt creation, each returned as a
 * NetworkResource flow except the paging source.
 */
package com.beltetro.features.billspayment.domain.repository

import androidx.paging.PagingSource
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.billspayment.domain.model.BillsPayment
import kotlinx.coroutines.flow.Flow

interface BillsPaymentRepository {
    suspend fun getBillingDetails(
        property: String,
        unit: String
    ): Flow<NetworkResource<BillsPayment>>

    suspend fun getBillingDetailsList(
        property: String,
        unit: String
    ): Flow<NetworkResource<List<BillsPayment>>>

    /**
     * Not suspending; the Paging library drops an invalidated PagingSource, so each refresh needs
     * a new one.
     */
    fun getPageablePaymentReceipt(
        property: String,
        unit: String
    ): PagingSource<Int, BillsPayment>

    suspend fun getPaymentReceiptDetails(id: Int): Flow<NetworkResource<BillsPayment>>

    suspend fun createPaymentReceipt(payment: BillsPayment): Flow<NetworkResource<Map<String, String>?>>
}
