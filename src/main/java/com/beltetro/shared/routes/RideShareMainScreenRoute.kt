/*
 * Serializable singleton with no fields, distinct from the bookingId-carrying RideShareMainRoute.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object RideShareMainScreenRoute
