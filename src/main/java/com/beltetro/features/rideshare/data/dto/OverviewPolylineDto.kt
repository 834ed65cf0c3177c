package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The encoded polyline of a whole route.
 */
data class OverviewPolylineDto(
    @SerializedName("points") val points: String
)
