package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The nested "pickup" object of a booking.
 */
data class PickupDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
