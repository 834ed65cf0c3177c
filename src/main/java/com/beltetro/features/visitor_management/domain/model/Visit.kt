/*
 * Holds one visit's date, purpose, relationship to resident, type and two integer status codes.
 */
package com.beltetro.features.visitor_management.domain.model

data class Visit(
    val id: Int,
    val dateOfVisit: String,
    val purposeOfVisit: String,
    val relationshipToResident: String,
    val type: String,
    val visitStatus: Int,
    val status: Int,
)
