/*
 * Holds a work permit's details as Gson reads them from JSON, with SerializedName mapping
 * snake_case keys.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Fields are nullable but have no defaults, so Kotlin callers must pass each one.
 */
data class WorkPermitInformationResponseDTO(

    @SerializedName("approval_status")
    val approvalStatus: String?,
    val building: String?,
    val description: String?,
    val id: Int?,
    val notes: String?,
    val property: String?,
    val unit: String?,
    @SerializedName("valid_date_to")
    val validDateTo: String?,
    @SerializedName("valid_date_from")
    val validDateFrom: String?

)
