/*
 * Checks that a quantity string is present, whole, and between 1 and 999 inclusive.
 */
package com.beltetro.shared.validator

import com.beltetro.shared.base.BaseValidator
import com.beltetro.shared.interfaces.ValidationHelper
import javax.inject.Inject

class QuantityDataValidator @Inject constructor(
    private val validationHelper: ValidationHelper
) :
    BaseValidator<String, QuantityValidationState> {
    /**
     * The && skips toInt when isWholeNumber rejects the string; "0" fails the minimum flag, while
     * "5" passes both range flags.
     */
    override fun validate(value: String): QuantityValidationState =
        QuantityValidationState(
            hasNotEmpty = value.isNotEmpty(),
            hasWholeNumber = validationHelper.isWholeNumber(value),
            hasMinimumNumber = validationHelper.isWholeNumber(value) && value.toInt() >= 1,
            hasMaximumNumber = validationHelper.isWholeNumber(value) && value.toInt() <= 999
        )
}
