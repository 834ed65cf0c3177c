/*
 * Carries a walk-in response: the visit record, the visitor's identity and contact details, where
 * they are going within a property, and the instruction given.
 */
package com.beltetro.features.visitor_management.domain.model

/**
 * Only entryDate and personInCharge accept null; every other field, including both id fields, must
 * be given.
 */
data class RespondToWalkInResponse(
    val visitorVisitId: Int,
    val id: Int,
    val property: String,
    val building: String,
    val unit: String,
    val unitCode: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val visitStatus: Int,
    val dateOfVisit: String,
    val purposeOfVisit: String,
    val relationshipToResident: String,
    val imageUrl: String,
    val imageUrlId: String,
    val gender: String,
    val mobileNumber: String,
    val entryDate: String?,
    val personInCharge: String?,
    val instruction: String,
    val status: Int
)
