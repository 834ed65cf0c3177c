/*
 * Domain state for an account merge: contact details, property and unit, the action type, the
 * one-time PIN and the terms-agreement flag.
 */
package com.beltetro.features.merge_account.domain.model

import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation

data class MergeAccount(
    val id: Int? = 0,
    val emailAddress: String? = "",
    val username: String? = "",
    val property: PropertyRepresentation? = null,
    val unit: UnitRepresentation? = null,
    val accountActionType: String? = "",
    val oneTimePinCode: String? = "",
    val isMergeAgreeToTerms: Boolean = false
)
