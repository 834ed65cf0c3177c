/*
 * Request body for the emergency call, which Gson writes under snake_case JSON keys.
 */
package com.beltetro.features.emergency.data.dto

import com.google.gson.annotations.SerializedName

data class EmergencyRequestDTO(
    @SerializedName("client_name")
    val clientName: String,
    @SerializedName("property")
    val property: String
)
