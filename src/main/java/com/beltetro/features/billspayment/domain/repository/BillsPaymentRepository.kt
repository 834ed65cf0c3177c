package com.beltetro.features.billspayment.domain.repository

import androidx.paging.PagingSource
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.billspayment.domain.model.BillsPayment
import kotlinx.coroutines.flow.Flow

interface BillsPaymentRepository {
    suspend fun getBillingDetails(
        accountNumber: String,
        month: String
    ): Flow<NetworkResource<BillsPayment>>

    suspend fun getBillingDetailsList(
        accountNumber: String,
        year: String
    ): Flow<NetworkResource<List<BillsPayment>>>

    /**
     * Not suspending, so a Pager can call it as its source factory; an invalidated PagingSource
     * cannot load again, so each refresh needs a new instance.
     */
    fun getPageablePaymentReceipt(
        accountNumber: String,
        months: String
    ): PagingSource<Int, BillsPayment>

    suspend fun getPaymentReceiptDetails(receiptId: Int): Flow<NetworkResource<BillsPayment>>

    suspend fun createPaymentReceipt(billPaymentDto: BillsPayment): Flow<NetworkResource<Map<String, String>>>
}
