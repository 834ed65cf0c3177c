/*
 * Serializable data object: a single shared instance with nothing to encode.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object RideShareBookingScreenRoute
