/*
 * Serializable record with the same five fields as DropOff, but a separate type.
 */
package com.beltetro.features.rideshare.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Pickup(
    val id: Int,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double
)
