/*
 * Success body of the emergency call, read by Gson from its message key.
 */
package com.beltetro.features.emergency.data.dto

import com.google.gson.annotations.SerializedName

data class EmergencyResponse(
    @SerializedName("message")
    val message: String
)
