/*
 * Checks a quantity typed as text and returns a ValidationResult that passes only for a whole
 * number from 1 to 999 inclusive.
 */
package com.beltetro.features.workpermit.domain.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.StringProviderHelper
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class QuantityValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper,
    private val stringProviderHelper: StringProviderHelper
): BaseUseCase<String, ValidationResult> {
    override fun execute(params: String): ValidationResult {
        //check if the quantity is empty
        return if (params.isEmpty()) {
            ValidationResult(
                false,
                "Quantity cannot be blank"
            )
        } else if (!validationHelper.isWholeNumber(params)) {
            // The whole-number check must come before toInt, which throws NumberFormatException on
            // text that does not parse as an Int.
            ValidationResult(
                false,
                "Quantity should be numeric"
            )
        }else if (params.toInt() < 1) {
            // Both bounds are inclusive: a value reaching this point, such as "0", is rejected
            // here, "1" and "999" pass, and "1000" falls to the maximum message below.
            ValidationResult(
                false,
                "The minimum quantity required is 1"
            )
        }else if (params.toInt() > 999) {
            ValidationResult(
                false,
                "The maximum quantity allowed is 999"
            )
        } else {
             ValidationResult(true)
        }
    }
}
