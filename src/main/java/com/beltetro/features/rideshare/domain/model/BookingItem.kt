/*
 * Pairs a count of active bookings with a list of bookings, which is empty when omitted.
 */
package com.beltetro.features.rideshare.domain.model

data class BookingItem(
    val activeBookings: Int,
    val history: List<Booking> = emptyList()
)
