/*
 * Gson mapping of the booking-list response: active booking count plus past bookings.
 */
package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

data class BookingItemDto(
    @SerializedName("active_bookings") val activeBookings: Int,
    @SerializedName("history") val history: List<BookingDto> = emptyList()
)
