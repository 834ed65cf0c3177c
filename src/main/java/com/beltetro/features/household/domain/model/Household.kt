/*
 * Holds one household member's profile as an immutable value, linking personal and contact details
 * to a unit, building, property, resident type and status.
 */
package com.beltetro.features.household.domain.model

import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.household.domain.enum_.HouseholdStatus
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.models.DateRepresentation

/**
 * Only isTenant lacks a default and must be passed; nothing here keeps it consistent with
 * residentType. Most strings default to empty, but middleName, imageUrl and qrDetails default to
 * null.
 */
data class Household(
    val id: Int? = 0,
    val firstName: String? = "",
    val middleName: String? = null,
    val lastName: String? = "",
    val birthDate: DateRepresentation? = null,
    val age: Int? = 0,
    val gender: String? = "",
    val mobileNumber: String? = "",
    val emailAddress: String? = "",
    val imageUrl: String? = null,
    val leasingEndDate: DateRepresentation? = null,
    val leasingStartDate: DateRepresentation? = null,
    val remarks: String? = "",
    val residentType: ResidentType? = null,
    val unit: UnitRepresentation? = null,
    val building: BuildingRepresentation? = null,
    val property: PropertyRepresentation? = null,
    val status: HouseholdStatus? = null,
    val qrDetails: String? = null,
    val isTenant: Boolean
)
