/*
 * Pairs property and building codes with an alias, type fields, a percentage, a legacy flag and a
 * verification status.
 */
package com.beltetro.features.home.domain.model

data class CResResponse(
    val propertyCode: String,
    val buildingCode: String,
    val nameAlias: String,
    val residentType: String,
    val userType: String,
    val percentage: Double,
    val isLegacy: Boolean,
    val verificationStatus: String
)
