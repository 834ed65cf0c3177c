package com.beltetro.shared.validator

import com.beltetro.shared.base.BaseValidator
import com.beltetro.shared.interfaces.ValidationHelper
import javax.inject.Inject

class PasswordDataValidator @Inject constructor(
    private val validationHelper: ValidationHelper
) :
    BaseValidator<String, PasswordValidationState> {
    /**
     * Each flag is computed separately against the bounds 8 and 64, so asErrorUiText can report
     * the first failing rule in its order.
     */
    override fun validate(value: String): PasswordValidationState =
        PasswordValidationState(
            hasNotEmpty = value.isNotEmpty(),
            hasMinimumLength = validationHelper.isMinimumLength(value, 8),
            hasMaximumLength = validationHelper.isMaximumLength(value, 64),
            hasValidPasswordFormat = validationHelper.isValidPassword(value)
        )
}
