package com.beltetro.features.workpermit.domain.validator

import com.beltetro.shared.base.BaseValidator

import javax.inject.Inject

/**
 * As for the tool and supply names, the only rule is non-emptiness, so any single character,
 * including a space, makes the work title valid.
 */
class WorkTitleDataValidator @Inject constructor() : BaseValidator<String, WorkTitleValidationState> {

    override fun validate(value: String): WorkTitleValidationState {
        return WorkTitleValidationState(
            hasNotEmpty = value.isNotEmpty(),
        )
    }
}
