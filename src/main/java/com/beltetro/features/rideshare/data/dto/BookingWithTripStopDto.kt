/*
 * Carries one booking as decoded from JSON by Gson, each property bound to its snake_case key
 * through @SerializedName, with pickup, dropoff, driver, shuttle, stops and activity nested as
 * their own DTO types.
 */
package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The three lists default to empty when built from Kotlin, and status stays a raw Int code.
 */
data class BookingWithTripStopDto(
    @SerializedName("booking_id")
    val bookingId: String,

    @SerializedName("passengers")
    val passengers: Int,

    @SerializedName("passenger_type")
    val passengerType: List<String> = emptyList(),

    @SerializedName("booking_date")
    val bookingDate: String,

    @SerializedName("pickup")
    val pickup: PickupDto,

    @SerializedName("dropoff")
    val dropoff: DropOffDto,

    @SerializedName("status")
    val status: Int,

    @SerializedName("pickup_time")
    val pickupTime: PickupTimeDto,

    @SerializedName("shuttle")
    val shuttle: ShuttleDto,

    @SerializedName("driver")
    val driver: DriverDto,

    @SerializedName("passenger_name")
    val passengerName: String,

    @SerializedName("is_substitute")
    val isSubstitute: Boolean,

    @SerializedName("trip_stop")
    val tripStop: List<TripStopDto> = emptyList(),

    @SerializedName("booking_activity")
    val bookingActivity: List<BookingActivityDto> = emptyList()
)
