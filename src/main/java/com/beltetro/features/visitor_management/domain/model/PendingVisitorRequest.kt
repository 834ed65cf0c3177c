package com.beltetro.features.visitor_management.domain.model

/**
 * Query parameters used when fetching the pending-visitor list.
 */
data class PendingVisitorRequest(
    val page: Int,
    val size: Int = 10,
    val query: String = ""
)
