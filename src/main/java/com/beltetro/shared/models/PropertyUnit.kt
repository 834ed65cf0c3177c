/*
 * Carries a property unit's building and unit names, tenancy flag, resident and user types, and
 * leasing dates.
 */
package com.beltetro.shared.models

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and the leasing dates are held as plain strings.
 */
@Serializable
data class PropertyUnit(
    val id: Int?,
    val property: Property?,
    val building: String?,
    val unit: String?,
    val unitName: String?,
    val isTenant: Boolean?,
    val leasingStartDate: String?,
    val leasingEndDate: String?,
    val residentType: String?,
    val userType: String?,
)
