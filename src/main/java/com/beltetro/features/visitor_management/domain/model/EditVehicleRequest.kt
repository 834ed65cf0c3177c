/*
 * Pairs a vehicle's id with the new vehicle body.
 */
package com.beltetro.features.visitor_management.domain.model

data class EditVehicleRequest(
    val id: Int,
    val request: AddVehicleRequest
)
