package com.beltetro.features.property.domain.model

import com.beltetro.features.building.domain.model.Building

/**
 * Acquired property with its buildings
 */
data class AcquiredProperty(
    val building: List<Building>,
    val code: String,
    val id: Int,
    val name: String,
)
