/*
 * Holds the body Gson reads back after a work permit is created; snake_case JSON keys bind through
 * @SerializedName, the others by property name.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson may build this without a constructor, and a key absent from
 * the JSON can leave a non-null property null.
 */
data class CreateWorkPermitResponseDTO(
    @SerializedName("approval_status")
    val approvalStatus: String,
    val approver: String,
    val building: String,
    @SerializedName("created_at")
    val createdAt: String,
    val description: String,
    @SerializedName("first_name")
    val firstName: String,
    val id: Int,
    @SerializedName("last_name")
    val lastName: String,
    val materials: List<Any>,
    @SerializedName("middle_name")
    val middleName: String,
    val notes: Any,
    val property: String,
    val status: Int,
    val unit: String,
    @SerializedName("valid_date_from")
    val validDateFrom: String,
    @SerializedName("valid_date_to")
    val validDateTo: String,
    val workers: List<WorkPermitResponseWorker>
)
