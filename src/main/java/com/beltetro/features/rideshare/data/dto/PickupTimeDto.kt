package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Pick-up window and ETA, each as a timestamp and as the raw string.
 */
data class PickupTimeDto(
    @SerializedName("min") val min: Long,
    @SerializedName("max") val max: Long,
    @SerializedName("min_unparsed") val minUnparsed: String,
    @SerializedName("max_unparsed") val maxUnparsed: String,
    @SerializedName("eta_min") val etaMin: Long,
    @SerializedName("eta_min_unparsed") val etaMinUnparsed: String
)
