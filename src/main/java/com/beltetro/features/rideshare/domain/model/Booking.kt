/*
 * Holds one ride-share booking as a serializable value, grouping passengers, pickup, drop-off,
 * shuttle, driver, trip status, activity, rating and stops.
 */
package com.beltetro.features.rideshare.domain.model

import kotlinx.serialization.Serializable

/**
 * List properties default to empty, so decoding accepts input that omits them; driverLocation is
 * the only nullable property.
 */
@Serializable
data class Booking(
    val bookingId: String,
    val passengers: Int,
    val passengerType: List<String> = emptyList(),
    val bookingDate: String,
    val pickup: Pickup,
    val dropOff: DropOff,
    val status: Int,
    val pickupTime: PickupTime,
    val shuttle: Shuttle,
    val driver: Driver,
    val passengerName: String,
    val isSubstitute: Boolean,
    val tripStatus: Int,
    val tripRouteName: String,
    val bookingActivity: List<BookingActivity> = emptyList(),
    val rating: Rating,
    val tripStop: List<TripStop> = emptyList(),
    val driverLocation: String?
)
