/*
 * Carries the leasing start and end dates that Gson serializes into a household reactivation
 * request.
 */
package com.beltetro.features.household.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateHouseholdReactivateRequestDTO(
    @SerializedName("leasing_end_date")
    val leasingEndDate : String? = "",
    @SerializedName("leasing_start_date")
    val leasingStartDate : String? = "",

)
