/*
 * Checks a measurement string against rules taken in a fixed order and returns a ValidationResult
 * holding either success or the message of the first rule that failed.
 */
package com.beltetro.features.workpermit.domain.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.StringProviderHelper
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class MeasurementValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper,
    private val stringProviderHelper: StringProviderHelper
): BaseUseCase<String, ValidationResult> {
    /**
     * The branches stop at the first failure, so "a" returns only the minimum-length message and
     * never reaches the alphanumeric check.
     */
    override fun execute(params: String): ValidationResult {
        //check if the measurement is empty
        return if (params.isEmpty()) {
            // isEmpty catches only zero length, so a value made only of spaces skips this branch
            // and goes on to the length and character checks.
            ValidationResult(
                false,
                "Measurement cannot be blank"
            )
        } else if (!validationHelper.isMinimumLength(params, 2)) {
            ValidationResult(
                false,
                "The minimum quantity required is 2 characters"
            )
        }
        else if (!validationHelper.isMaximumLength(params, 20)) {
            ValidationResult(
                false,
                "The maximum quantity allowed is 50 characters"
            )
        } else if (!validationHelper.isAlphanumericWithSpace(params)) {
            ValidationResult(
                false,
                "This field requires alphanumeric characters only."
            )
        } else {
             ValidationResult(true)
        }
    }
}
