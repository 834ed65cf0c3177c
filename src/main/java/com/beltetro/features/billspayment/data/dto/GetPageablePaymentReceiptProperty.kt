package com.beltetro.features.billspayment.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The property block of a receipt.
 */
data class GetPageablePaymentReceiptProperty(
    @SerializedName("code")
    val code: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
