/*
 * Holds the JSON body for createPaymentReceipt, mapping camelCase properties to snake_case keys
 * such as image_url.
 */
package com.beltetro.features.billspayment.data.dto

import com.google.gson.annotations.SerializedName

data class CreatePaymentReceiptRequestDTO(
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("property_code")
    val propertyCode: String,
    @SerializedName("transaction_type")
    val transactionType: String,
    @SerializedName("unit")
    val unit: String
)
