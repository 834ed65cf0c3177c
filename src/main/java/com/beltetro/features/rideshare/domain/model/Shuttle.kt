/*
 * Serializable record with an id, plate number, details text and maximum passenger count.
 */
package com.beltetro.features.rideshare.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Shuttle(
    val id: Int,
    val shuttlePlateNumber: String,
    val shuttleDetails: String,
    val maxPassengers:Int
)
