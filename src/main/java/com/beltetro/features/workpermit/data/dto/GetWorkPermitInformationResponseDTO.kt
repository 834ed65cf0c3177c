/*
 * Holds one work permit's details parsed by Gson from JSON, with nested lists of materials, tools
 * and worker entries; SerializedName maps snake_case keys such as "valid_date_from" to camelCase
 * properties, and the rest match their JSON keys by name.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Scalar properties are nullable with null defaults, but the three lists have no default, so
 * Kotlin callers must pass them when building an instance.
 */
data class GetWorkPermitInformationResponseDTO(
    @SerializedName("approval_status")
    val approvalStatus: String? = null,
    val approver: String? = null,
    val building: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    val description: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    val id: Int? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    val materials: List<GetWorkPermitInformationResponseMaterial>,
    @SerializedName("middle_name")
    val middleName: String? = null,
    val notes: String? = null,
    val property: String? = null,
    val status: String? = null,
    val tools: List<GetWorkPermitInformationResponseTool>,
    val unit: String? = null,
    @SerializedName("valid_date_from")
    val validDateFrom: String? = null,
    @SerializedName("valid_date_to")
    val validDateTo: String? = null,
    val workers: List<GetWorkPermitInformationResponseWorker>
)
