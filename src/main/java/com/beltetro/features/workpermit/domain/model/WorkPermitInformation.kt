/*
 * Immutable record for one work permit as shown in a list, with its approval status as an enum,
 * its display name, location fields and a date range stored as strings.
 */
package com.beltetro.features.workpermit.domain.model

import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus

data class WorkPermitInformation(
    val statusCode: ApprovalStatus,
    val statusName: String,
    val building: String,
    val description: String,
    val id: Int,
    val notes: String? = null,
    val property: String,
    val unit: String,
    val dateFrom: String,
    val dateTo: String
)
