/*
 * Parameters for requesting one page of vehicles, optionally filtered by a query.
 */
package com.beltetro.features.visitor_management.domain.model

data class VehicleListRequest(
    val page: Int,
    val size: Int = 10,
    val query: String = ""
)
