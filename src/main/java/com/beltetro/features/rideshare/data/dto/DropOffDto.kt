package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The nested "dropoff" object of a booking; same keys as the pick-up.
 */
data class DropOffDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
