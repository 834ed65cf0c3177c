/*
 * Holds one immutable snapshot of the ride-share screen: loading flags, the current location,
 * pickup and dropoff stop lists with their selections, used and active bookings, schedules, the
 * booking request being built and the created booking, rating categories, the shuttle location, a
 * distance matrix and an encoded path string.
 */
package com.beltetro.features.rideshare.presentation

import android.location.Location
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.domain.model.BookingRequest
import com.beltetro.features.rideshare.domain.model.BookingWithTripStop
import com.beltetro.features.rideshare.domain.model.DistanceMatrix
import com.beltetro.features.rideshare.domain.model.RatingCategory
import com.beltetro.features.rideshare.domain.model.Schedule
import com.beltetro.features.rideshare.domain.model.ShuttleLocation
import com.beltetro.features.rideshare.domain.model.Stop

/**
 * Every field has a default, so RideShareState() gives an idle, empty state whose nullable fields
 * are all null and whose bookingRequest is a default BookingRequest(). Because all properties are
 * val, an update means building a new instance, usually with copy.
 */
data class RideShareState(
    val isLoading: Boolean = false,
    val currentLocation: Location? = null,
    val pickUpList: List<Stop> = emptyList(),
    val dropOffList: List<Stop> = emptyList(),
    val selectedPickUpPoint: Stop? = null,
    val selectedDropOffPoint: Stop? = null,
    val usedBookings: List<Booking> = emptyList(),
    val activeBookings: List<Booking> = emptyList(),
    val encodedPath: String? = null,

    val isFetchingSchedules: Boolean = false,
    val schedules: List<Schedule> = emptyList(),
    val selectedSchedule: Schedule? = null,
    val bookingRequest: BookingRequest = BookingRequest(),
    val isCreatingBooking: Boolean = false,
    val createdBooking: Booking? = null,
    val ratingCategories: List<RatingCategory> = emptyList(),
    val selectedBookingWithTripStop: BookingWithTripStop? = null,
    val shuttleLocation: ShuttleLocation? = null,
    val distanceMatrix: DistanceMatrix? = null,
)
