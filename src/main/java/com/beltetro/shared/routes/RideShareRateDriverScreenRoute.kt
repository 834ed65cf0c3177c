/*
 * Serializable wrapper holding one Booking, which must itself be serializable to compile.
 */
package com.beltetro.shared.routes

import com.beltetro.features.rideshare.domain.model.Booking
import kotlinx.serialization.Serializable

@Serializable
data class RideShareRateDriverScreenRoute(
    val booking: Booking,
)
