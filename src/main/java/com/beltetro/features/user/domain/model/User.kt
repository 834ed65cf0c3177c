/*
 * Holds a user's profile as an immutable value that combines identity and contact fields, account
 * status flags, device details, resident type, and optional property, building and unit
 * references.
 */
package com.beltetro.features.user.domain.model

import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.household.domain.model.ResidentType
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.models.PropertyUnit

/**
 * Only firstName, lastName, deviceDetails and residentType have no default, so every construction
 * must supply them; equals and copy cover all eighteen properties.
 */
data class User(
    val id: Int = 0,
    val imageUrl: String? = null,
    val firstName: String,
    val middleName: String? = null,
    val lastName: String,
    val email: String = "",
    val mobileNumber: String = "",
    val property: PropertyRepresentation? = null,
    val building: BuildingRepresentation? = null,
    val unit: UnitRepresentation? = null,
    val enabled: Boolean = false,
    val isBlocked: Boolean = false,
    val isPinSet: Boolean = false,
    val hasDeactivationRequest: Boolean = false,
    val deviceDetails: UserDevice,
    val residentType: ResidentType,
    val userType: String = "",
    val propertyUnits: List<PropertyUnit> = listOf(),
)
