/*
 * Bundles visitor search criteria: a status code, text query, relationship types and a date range.
 */
package com.beltetro.features.visitor_management.domain.model

data class VisitorFilter(
    val status: Int,
    val query: String = "",
    val relationToResident: List<RelationshipToResident>,
    val startDate: String,
    val endDate: String
)
