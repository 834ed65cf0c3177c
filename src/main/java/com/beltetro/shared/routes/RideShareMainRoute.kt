/*
 * Serializable value carrying one bookingId string; equality compares only that string.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data class RideShareMainRoute(
    val bookingId: String
)
