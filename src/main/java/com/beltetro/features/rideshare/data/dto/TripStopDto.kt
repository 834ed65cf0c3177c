/*
 * Gson maps one stop within a trip, with its coordinates, its sequence position and a status code.
 */
package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The id and stopId fields come from separate keys, and Gson matches each field by its
 * SerializedName.
 */
data class TripStopDto(
    @SerializedName("id") val id: Int,
    @SerializedName("stop_id") val stopId: Int,
    @SerializedName("stop_name") val stopName: String,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("sequence_order") val sequenceOrder: Int,
    @SerializedName("trip_stop_status") val tripStopStatus: Int,
)
