/*
 * Produces a ToolEquipmentNameValidationState whose only rule is non-emptiness, so any value of
 * one or more characters, spaces included, is valid.
 */
package com.beltetro.features.workpermit.domain.validator

import com.beltetro.shared.base.BaseValidator

import javax.inject.Inject

class ToolEquipmentNameDataValidator @Inject constructor() : BaseValidator<String, ToolEquipmentNameValidationState> {

    override fun validate(value: String): ToolEquipmentNameValidationState {
        return ToolEquipmentNameValidationState(
            hasNotEmpty = value.isNotEmpty(),
        )
    }
}
