/*
 * Holds one work permit entry in a list response, as Gson reads it from JSON.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike the information DTO, this adds transaction_id and declares every field non-null, though
 * Gson does not check that declaration when parsing.
 */
data class WorkPermitListResponseDTO(
    @SerializedName("approval_status")
    val approvalStatus: String,
    val building: String,
    val description: String,
    val id: Int,
    val notes: String,
    val property: String,
    @SerializedName("transaction_id")
    val transactionId: String,
    val unit: String,
    @SerializedName("valid_date_from")
    val validDateFrom: String,
    @SerializedName("valid_date_to")
    val validDateTo: String
)
