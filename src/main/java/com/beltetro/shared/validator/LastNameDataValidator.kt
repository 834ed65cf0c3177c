/*
 * Validates a last name with the same four checks as the first name: non-empty, minimum length 2,
 * maximum length 50, and the helper's name format rule.
 */
package com.beltetro.shared.validator

import com.beltetro.shared.base.BaseValidator
import com.beltetro.shared.interfaces.ValidationHelper

import javax.inject.Inject

//Last Name
class LastNameDataValidator @Inject constructor(private val validationHelper: ValidationHelper): BaseValidator<String, LastNameValidationState> {
    /**
     * All four checks run on every call, so a blank value still reaches the helper.
     */
    override fun validate(value: String): LastNameValidationState {
        return LastNameValidationState(
            hasNotEmpty = value.isNotEmpty(),
            hasMinimumLength = validationHelper.isMinimumLength(value = value, minimumLength =  2),
            hasMaximumLength = validationHelper.isMaximumLength(value= value, maximumLength = 50),
            hasValidNameFormat = validationHelper.isValidName(value = value)

        )
    }
}
