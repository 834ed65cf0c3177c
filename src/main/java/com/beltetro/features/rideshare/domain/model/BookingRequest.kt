/*
 * Builds the request body for making a booking, with Gson writing each field under its snake_case
 * name.
 */
package com.beltetro.features.rideshare.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a bare BookingRequest() sends one passenger and an empty type
 * list. Here isSubstitute is an Int that defaults to -1.
 */
data class BookingRequest(
    @SerializedName("trip_id")
    val tripId: Int = 0,
    @SerializedName("pickup_id")
    val pickupId: Int = 0,
    @SerializedName("dropoff_id")
    val dropOffId: Int = 0,
    @SerializedName("passengers")
    val passengers: Int = 1,
    @SerializedName("passenger_type")
    val passengerType: List<String> = emptyList(),
    @SerializedName("passenger_name")
    val passengerName: String = "",
    @SerializedName("is_substitute")
    val isSubstitute: Int = -1
)
