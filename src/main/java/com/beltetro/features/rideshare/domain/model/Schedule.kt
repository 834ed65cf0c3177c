/*
 * One trip's schedule data, where only the start date and route may be null.
 */
package com.beltetro.features.rideshare.domain.model

data class Schedule(
    val tripId: Int,
    val tripStartDate: String?,
    val bookedPassengers: Int,
    val pickupTime: PickupTime,
    val route: String?,
    val shuttle: Shuttle
)
