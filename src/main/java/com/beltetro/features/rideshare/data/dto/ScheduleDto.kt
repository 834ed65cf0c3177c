/*
 * Gson maps one trip schedule entry, nesting a PickupTimeDto and a ShuttleDto.
 */
package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only tripStartDate and route are declared nullable; the other fields are declared non-null.
 */
data class ScheduleDto(
    @SerializedName("trip_id") val tripId: Int,
    @SerializedName("trip_start_date") val tripStartDate: String?,
    @SerializedName("booked_passengers") val bookedPassengers: Int,
    @SerializedName("pickup_time") val pickupTime: PickupTimeDto,
    @SerializedName("route") val route: String?,
    @SerializedName("shuttle") val shuttle: ShuttleDto,
)
