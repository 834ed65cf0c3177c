/*
 * Holds one work permit's displayable fields, keeping the approval status both as an
 * ApprovalStatus value and as a separate name string.
 */
package com.beltetro.features.workpermit.presentation.models

import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus

data class WorkPermitDetails(
    val statusCode: ApprovalStatus,
    val statusName: String,
    val building: String,
    val description: String,
    val id: Int,
    val notes: String? = null,
    val property: String,
    val unit: String,
    val dateFrom: String,
    val dateTo: String,
)
