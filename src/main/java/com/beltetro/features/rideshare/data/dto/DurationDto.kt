package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Readable text and a value: a travel time in seconds, or a distance (ElementDto) in metres.
 */
data class DurationDto(
    @SerializedName("text") val text: String,
    @SerializedName("value") val value: Int
)
