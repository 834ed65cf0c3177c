/*
 * Validates a first name with three ordered checks and returns the first failure. The name must be
 * non-blank, then pass ValidationHelper's minimum-length check with 2, then its maximum-length
 * check with 50. Unlike the last-name and middle-name use cases, no isValidName check is applied.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class FirstNameValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper
) : BaseUseCase<String, ValidationResult> {

    override fun execute(params: String): ValidationResult {
        // Blank is tested first, so a whitespace-only string always gets the blank message and
        // never reaches the helper's length checks.
        if (params.isBlank()) {
            return ValidationResult(
                successful = false,
                errorMessage = "FirstName cannot be blank"
            )
        } else if (!validationHelper.isMinimumLength(params, 2)) {
            return ValidationResult(
                successful = false,
                errorMessage = "First Name should have a minimum length of 2 characters"
            )
        }else if (!validationHelper.isMaximumLength(params, 50)) {
            return ValidationResult(
                successful = false,
                errorMessage = "First name cannot exceed 50 characters."
            )
        }

        return ValidationResult(
            successful = true,
            errorMessage = null
        )
    }

}
