/*
 * Checks a mobile number for content and format through the helper's Philippine mobile-number
 * test.
 */
package com.beltetro.shared.validator

import com.beltetro.shared.base.BaseValidator
import com.beltetro.shared.interfaces.ValidationHelper
import javax.inject.Inject

class MobileNumberDataValidator @Inject constructor(
    private val validationHelper: ValidationHelper
) :
    BaseValidator<String, MobileNumberValidationState> {
    /**
     * Both length flags are fixed at false; MobileNumberValidationState.isValidField reads only
     * the other two.
     */
    override fun validate(value: String): MobileNumberValidationState =
        MobileNumberValidationState(
            hasNotEmpty = value.isNotEmpty(),
            hasMinimumLength = false,
            hasMaximumLength = false,
            hasValidMobileNumberFormat = validationHelper.isPhilippinesMobileNumber(value)
        )
}
