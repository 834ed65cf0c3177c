package com.beltetro.features.cres.domain.model

/**
 * Domain model representing the Community Residence details.
 *
 * @param buildingCode The code identifying the building.
 * @param emailAddress The email address of the user.
 * @param propertyCode The code identifying the property.
 * @param residentTypeCode The code for the resident type.
 * @param unitCode The code identifying the unit.
 * @param userType The type of user.
 */
data class CommunityResidenceDetails(
    val buildingCode: String,
    val emailAddress: String,
    val propertyCode: String,
    val residentTypeCode: String,
    val unitCode: String,
    val userType: String
)
