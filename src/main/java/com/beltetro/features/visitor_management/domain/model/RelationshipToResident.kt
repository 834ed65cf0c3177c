package com.beltetro.features.visitor_management.domain.model

/**
 * Domain model for a visitor's relationship to the resident.
 */
data class RelationshipToResident(
    val id: Int,
    val code: String?,
    val title: String,
    val description: String,
    val createdBy: String,
    val updatedBy: String?,
    val createdAt: String,
    val updatedAt: String?,
    val status: Int
)
