/*
 * Builds a SupplyMaterialNameValidationState from a name whose only rule is non-emptiness, so even
 * a single space counts as filled.
 */
package com.beltetro.features.workpermit.domain.validator

import com.beltetro.shared.base.BaseValidator

import javax.inject.Inject

class SupplyMaterialNameDataValidator @Inject constructor() :
    BaseValidator<String, SupplyMaterialNameValidationState>  {

    override fun validate(value: String): SupplyMaterialNameValidationState {
        return SupplyMaterialNameValidationState(
            hasNotEmpty = value.isNotEmpty(),
        )
    }
}
