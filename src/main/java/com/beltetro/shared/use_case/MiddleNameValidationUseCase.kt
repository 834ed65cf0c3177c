/*
 * Validates a middle name with three ordered checks and stops at the first failure:
 * ValidationHelper's minimum-length check with 2, its maximum-length check with 20, then
 * isValidName.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class MiddleNameValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper
) : BaseUseCase<String, ValidationResult> {

    override fun execute(params: String): ValidationResult {
        // There is no separate blank check, so empty or whitespace-only input is judged only by
        // the helper's length and name checks, and any failure gets their messages.
        if (!validationHelper.isMinimumLength(params, 2)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Middle name should have a minimum length of 2 characters"
            )
        } else if (!validationHelper.isMaximumLength(params, 20)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Middle name cannot exceed 20 characters."
            )
        } else if (!validationHelper.isValidName(params)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Please enter a valid middle name"
            )
        }

        return ValidationResult(
            successful = true,
            errorMessage = null
        )
    }

}
