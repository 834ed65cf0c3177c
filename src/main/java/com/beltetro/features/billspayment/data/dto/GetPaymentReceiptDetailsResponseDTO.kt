package com.beltetro.features.billspayment.data.dto

import com.google.gson.annotations.SerializedName

/**
 * A single receipt, with the same keys as a page item.
 */
data class GetPaymentReceiptDetailsResponseDTO(
    @SerializedName("building")
    val building: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("customer_account")
    val customerAccount: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("property")
    val property: GetPageablePaymentReceiptProperty,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("transaction_type")
    val transactionType: String,
    @SerializedName("unit")
    val unit: String
)
