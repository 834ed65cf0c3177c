package com.beltetro.features.billspayment.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The user block of a receipt; only the id is kept.
 */
data class GetPageablePaymentReceiptUser(
    @SerializedName("id")
    val id: Int
)
