/*
 * One acquired property from the response, with its buildings nested inside.
 */
package com.beltetro.features.property.data.dto

data class AcquiredPropertyResponseDTO(
    val building: List<BuildingResponseDTO>,
    val code: String,
    val id: Int,
    val name: String
)
