/*
 * Holds one gate pass's fields as an immutable value type. Every property has a default, so
 * GatePassDetails() with no arguments builds a blank instance.
 */
package com.beltetro.features.gatepass.presentation

import com.beltetro.features.gatepass.domain.enum_.GatePassType
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus

/**
 * Id and the four text fields default to 0 or empty strings; dates, contact fields, purpose, type
 * and status default to null; attachments default to an empty list.
 */
data class GatePassDetails(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val buildingCode: String = "",
    val unitCode: String = "",
    val startDate: String? = null,
    val endDate: String? = null,
    val emailAddress: String? = null,
    val mobileNumber: String? = null,
    val purpose: String? = null,
    val attachment: List<GatePassAttachment> = emptyList(),
    val type: GatePassType? = null,
    val status: ApprovalStatus? = null,
)
