/*
 * Maps one receipt entry of the paged receipt response, with property and user nested as objects.
 * Gson fills these fields reflectively and does not enforce Kotlin nullability, so a missing JSON
 * key yields null or zero despite the non-null types.
 */
package com.beltetro.features.billspayment.data.dto

import com.google.gson.annotations.SerializedName

/**
 * approvalStatus is text while status is an Int. Both are kept exactly as the server sends them,
 * and dates such as createdAt stay strings.
 */
data class GetPageablePaymentReceiptContent(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("approval_status")
    val approvalStatus: String,
    @SerializedName("approved_by")
    val approvedBy: String,
    @SerializedName("building")
    val building: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("customer_account")
    val customerAccount: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("property")
    val property: GetPageablePaymentReceiptProperty,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("transaction_type")
    val transactionType: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("updated_by")
    val updatedBy: String,
    @SerializedName("user")
    val user: GetPageablePaymentReceiptUser
)
