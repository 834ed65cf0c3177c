package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One origin-destination pair of a distance matrix row.
 */
data class ElementDto(
    @SerializedName("duration") val duration: DurationDto,
    @SerializedName("status") val status: String
)
