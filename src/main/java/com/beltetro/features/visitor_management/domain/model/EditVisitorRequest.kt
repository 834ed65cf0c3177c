/*
 * Pairs a visitor's id with the replacement visitor body.
 */
package com.beltetro.features.visitor_management.domain.model

data class EditVisitorRequest(
    val id: Int,
    val request: AddVisitorRequest
)
