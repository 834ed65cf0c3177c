package com.beltetro.features.rideshare.domain.model

/**
 * ShuttleLocation
 *
 * Purpose:
 * Represents a single GPS location reported by a shuttle.
 */
data class ShuttleLocation(
    val lat: Double = 0.0,  // Latitude coordinate of shuttle
    val lng: Double = 0.0,  // Longitude coordinate of shuttle
    val timestamp: Long = 0L // Last update timestamp
)
