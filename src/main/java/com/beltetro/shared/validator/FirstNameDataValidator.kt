/*
 * Validates a first name with four independent checks: non-empty, length bounds of 2 and 50, and a
 * name format check, with the bounds and format rules delegated to the injected ValidationHelper.
 */
package com.beltetro.shared.validator

import com.beltetro.shared.base.BaseValidator
import com.beltetro.shared.interfaces.ValidationHelper

import javax.inject.Inject

class FirstNameDataValidator @Inject constructor(private val validationHelper: ValidationHelper): BaseValidator<String, FirstNameValidationState> {
    override fun validate(value: String): FirstNameValidationState {
        return FirstNameValidationState(
            hasNotEmpty = value.isNotEmpty(),
            hasMinimumLength = validationHelper.isMinimumLength(value = value, minimumLength =  2),
            hasMaximumLength = validationHelper.isMaximumLength(value= value, maximumLength = 50),
            hasValidNameFormat = validationHelper.isValidName(value = value)

        )
    }
}
