/*
 * Holds one visitor's record as a data class, with value-based equality and copy.
 */
package com.beltetro.features.visitor_management.domain.model

/**
 * Every property has a default, so VisitorHistory() is valid; unset nullable fields stay null,
 * while the others become empty strings or 0.
 */
data class VisitorHistory(
    val id: Int = 0,
    val firstName: String = "",
    val middleName: String = "",
    val lastName: String = "",
    val gender: String? = null,
    val mobileNumber: String = "",
    val dateOfVisit: String? = null,
    val purposeOfVisit: String? = null,
    val imageUrl: String = "",
    val imageUrlId: String = "",
    val property: String = "",
    val building: String = "",
    val unit: String = "",
    val unitCode: String = "",
    val relationshipToResident: String = "",
    val type: String? = null,
    val visitStatus: Int = 0,
    val createdBy: String? = null,
    val updatedBy: String? = null,
    val createdAt: String = "",
    val updatedAt: String? = null,
    val status: Int = 0
)
