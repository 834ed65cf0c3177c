package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One origin-destination pair of a distance matrix row. The distance has the same text and value
 * shape as the duration, its value in metres.
 */
data class ElementDto(
    @SerializedName("distance") val distance: DurationDto,
    @SerializedName("duration") val duration: DurationDto,
    @SerializedName("status") val status: String
)
