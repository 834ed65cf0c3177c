/*
 * Models one property's identity, status, media and building.
 */
package com.beltetro.features.property.domain.model

import com.beltetro.features.building.domain.model.BuildingRepresentation

/**
 * id and status default to 0; others default to null.
 */
data class Property(
    val id: Int? = 0,
    val name: String? = null,
    val code: String? = null,
    val media: PropertyMedia? = null,
    val status: Int? = 0,
    val building: BuildingRepresentation? = null
)
