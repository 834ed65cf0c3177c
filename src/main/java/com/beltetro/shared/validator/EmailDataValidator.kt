/*
 * Builds an email state from two independent checks: non-emptiness, and the format check delegated
 * to the injected ValidationHelper, which runs even for empty input.
 */
package com.beltetro.shared.validator

import com.beltetro.shared.base.BaseValidator
import com.beltetro.shared.interfaces.ValidationHelper

import javax.inject.Inject

class EmailDataValidator @Inject constructor(private val validationHelper: ValidationHelper): BaseValidator<String, EmailValidationState> {
    override fun validate(value: String): EmailValidationState {
        return EmailValidationState(
            hasNotEmpty = value.isNotEmpty(),
            hasValidEmailFormat = validationHelper.isValidEmailAddress(value = value)
        )
    }
}
