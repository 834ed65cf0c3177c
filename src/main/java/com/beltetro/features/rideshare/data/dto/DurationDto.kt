package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Travel time as readable text and as a value in seconds.
 */
data class DurationDto(
    @SerializedName("text") val text: String,
    @SerializedName("value") val value: Int
)
