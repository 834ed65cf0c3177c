/*
 * Wraps the single message returned after a receipt is created.
 */
package com.beltetro.features.billspayment.data.dto

import com.google.gson.annotations.SerializedName

data class CreatePaymentReceiptResponseDTO(
    @SerializedName("message")
    val message: String
)
