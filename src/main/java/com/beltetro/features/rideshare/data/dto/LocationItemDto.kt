package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Pick-up or drop-off stops returned for one session.
 */
data class LocationItemDto(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("stops") val stops: List<StopDto> = emptyList()
)
