/*
 * Serializable singleton with no fields, so its one instance carries no data.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object RideShareBookingHistoryScreenRoute
