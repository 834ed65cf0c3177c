/*
 * Carries paging and filter values for a visitor list query; only page lacks a default.
 */
package com.beltetro.features.visitor_management.domain.model

data class VisitorListRequest(
    val page: Int,
    val size: Int = 10,
    val status: Int = 0,
    val query: String = "",
    val relationship: String = "",
    val startDate: String = "",
    val endDate: String = "",
)
