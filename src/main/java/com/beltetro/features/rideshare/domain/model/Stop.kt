/*
 * Immutable stop record with id, name, address, coordinates, property flag and status.
 */
package com.beltetro.features.rideshare.domain.model

data class Stop(
    val id: Int,
    val name: String,
    val address: String,
    val longitude: Double,
    val latitude: Double,
    val isProperty: Boolean,
    val status: Int
)
