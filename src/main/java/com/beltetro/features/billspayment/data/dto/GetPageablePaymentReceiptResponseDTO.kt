package com.beltetro.features.billspayment.data.dto

import com.beltetro.shared.models.BasePaginatedPageable
import com.google.gson.annotations.SerializedName

/**
 * One page of payment receipts; last is true on the final page.
 */
data class GetPageablePaymentReceiptResponseDTO(
    @SerializedName("content")
    val content: List<GetPageablePaymentReceiptContent>,
    @SerializedName("last")
    val last: Boolean,
    @SerializedName("pageable")
    val pageable: BasePaginatedPageable
)
