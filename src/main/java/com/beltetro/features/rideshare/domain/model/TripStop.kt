/*
 * Trip stop record with stopId, name, coordinates, sequence position and status.
 */
package com.beltetro.features.rideshare.domain.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx.serialization requires every field when decoding.
 */
@Serializable
data class TripStop(
    val id: Int,
    val stopId: Int,
    val stopName: String,
    val longitude: Double,
    val latitude: Double,
    val sequenceOrder: Int,
    val tripStopStatus: Int
)
