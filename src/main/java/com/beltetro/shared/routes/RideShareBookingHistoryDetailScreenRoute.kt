/*
 * Serializable value holding one Booking, which must itself be serializable to compile.
 */
package com.beltetro.shared.routes

import com.beltetro.features.rideshare.domain.model.Booking
import kotlinx.serialization.Serializable

@Serializable
data class RideShareBookingHistoryDetailScreenRoute(
    val booking: Booking
)
