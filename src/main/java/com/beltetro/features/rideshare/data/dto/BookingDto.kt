/*
 * Gson mapping of one booking, returned by create-booking and listed in booking-list history,
 * nesting pickup, drop-off, pickup time, shuttle, driver and rating objects.
 */
package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Without a no-arg constructor, Gson fills fields reflectively and skips this constructor, so the
 * emptyList defaults only take effect when the class is built in Kotlin code.
 */
data class BookingDto(
    @SerializedName("booking_id") val bookingId: String,
    @SerializedName("passengers") val passengers: Int,
    @SerializedName("passenger_type") val passengerType: List<String> = emptyList(),
    @SerializedName("booking_date") val bookingDate: String,
    @SerializedName("pickup") val pickup: PickupDto,
    @SerializedName("dropoff") val dropoff: DropOffDto,
    @SerializedName("status") val status: Int,
    @SerializedName("pickup_time") val pickupTime: PickupTimeDto,
    @SerializedName("shuttle") val shuttle: ShuttleDto,
    @SerializedName("driver") val driver: DriverDto,
    @SerializedName("passenger_name") val passengerName: String,
    @SerializedName("is_substitute") val isSubstitute: Boolean,
    @SerializedName("trip_status") val tripStatus: Int,
    @SerializedName("trip_route_name") val tripRouteName: String,
    @SerializedName("booking_activity") val bookingActivity: List<BookingActivityDto> = emptyList(),
    @SerializedName("rating") val rating: RatingDto,
    @SerializedName("driver_location") val driverLocation: String?,
)
