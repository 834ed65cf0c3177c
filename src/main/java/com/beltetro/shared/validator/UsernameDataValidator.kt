/*
 * Builds a username state by running four checks on the same value. Emptiness is tested here,
 * while the 6 and 16 length bounds and the format check go through the injected ValidationHelper.
 */
package com.beltetro.shared.validator

import com.beltetro.shared.base.BaseValidator
import com.beltetro.shared.interfaces.ValidationHelper
import javax.inject.Inject

class UsernameDataValidator @Inject constructor(
    private val validationHelper: ValidationHelper,
)
    : BaseValidator<String, UsernameValidationState> {
    override fun validate(value: String): UsernameValidationState {

        // All four checks always run, so one string can fail several, and the message function
        // reports only the first failure in its order.
        return UsernameValidationState(
            hasNotEmpty = value.isNotEmpty(),
            hasMinimumLength = validationHelper.isMinimumLength(value, 6),
            hasMaximumLength = validationHelper.isMaximumLength(value, 16),
            hasValidUsernameFormat = validationHelper.isValidUserName(value)
        )
    }
}
