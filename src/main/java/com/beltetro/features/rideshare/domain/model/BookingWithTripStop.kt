/*
 * Joins a booking's passenger, pickup, drop-off, shuttle and driver details with its trip stops
 * and activity history.
 */
package com.beltetro.features.rideshare.domain.model

/**
 * status stays a raw Int and isSubstitute a Boolean. tripStop, bookingActivity and passengerType
 * may be left out and then default to empty lists.
 */
data class BookingWithTripStop(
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
    val tripStop: List<TripStop> = emptyList(),
    val bookingActivity: List<BookingActivity> = emptyList()
)
