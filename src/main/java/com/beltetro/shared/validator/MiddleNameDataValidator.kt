/*
 * Runs four middle-name checks and keeps each result as its own flag in a
 * MiddleNameValidationState.
 */
package com.beltetro.shared.validator

import com.beltetro.shared.base.BaseValidator
import com.beltetro.shared.interfaces.ValidationHelper
import javax.inject.Inject

class MiddleNameDataValidator @Inject constructor(
    private val validationHelper: ValidationHelper
) :
    BaseValidator<String, MiddleNameValidationState> {
    /**
     * All four checks run regardless of earlier failures, so later code can pick the first failing
     * one.
     */
    override fun validate(value: String): MiddleNameValidationState =
        MiddleNameValidationState(
            hasNotEmpty = value.isNotEmpty(),
            hasMinimumLength = validationHelper.isMinimumLength(value, 2),
            hasMaximumLength = validationHelper.isMaximumLength(value, 50),
            hasValidNameFormat = validationHelper.isValidName(value)
        )
}
