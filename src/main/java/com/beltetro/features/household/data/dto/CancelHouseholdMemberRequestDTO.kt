/*
 * Request body whose single field Gson serializes under the approval_status key.
 */
package com.beltetro.features.household.data.dto

import com.google.gson.annotations.SerializedName

data class CancelHouseholdMemberRequestDTO(
    @SerializedName("approval_status")
    val approvalStatus: String? = ""
)
