/*
 * Holds one visit's data (property, unit, visitor name, status, dates and contact), converted to
 * and from serialized form by kotlinx.serialization.
 */
package com.beltetro.features.visitor_management.domain.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding input without a key still builds a Visitor; only gender,
 * entryDate, personInCharge and instruction default to null rather than zero or empty text.
 */
@Serializable
data class Visitor(
    val visitorVisitId: Int = 0,
    val id: Int = 0,
    val property: String = "",
    val building: String = "",
    val unit: String = "",
    val unitCode: String = "",
    val firstName: String = "",
    val middleName: String = "",
    val lastName: String = "",
    val visitStatus: Int = 0,
    val dateOfVisit: String = "",
    val purposeOfVisit: String = "",
    val relationshipToResident: String = "",
    val imageUrl: String = "",
    val imageUrlId: String = "",
    val gender: String? = null,
    val mobileNumber: String = "",
    val entryDate: String? = null,
    val personInCharge: String? = null,
    val instruction: String? = null,
    val status: Int = 0
)
