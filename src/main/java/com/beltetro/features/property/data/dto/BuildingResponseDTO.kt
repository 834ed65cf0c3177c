/*
 * One building within an acquired property, carrying its nested units.
 */
package com.beltetro.features.property.data.dto

data class BuildingResponseDTO(
    val code: String,
    val id: Int,
    val name: String,
    val units: List<UnitResponseDTO>
)
