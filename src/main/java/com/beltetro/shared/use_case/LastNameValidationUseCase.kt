/*
 * Validates a last name with four ordered checks and stops at the first failure. The name must be
 * non-blank, pass ValidationHelper's minimum-length check with 2, pass its maximum-length check
 * with 20, and then pass isValidName.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class LastNameValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper
) : BaseUseCase<String, ValidationResult> {

    override fun execute(params: String): ValidationResult {
        if (params.isBlank()) {
            return ValidationResult(
                successful = false,
                errorMessage = "Last name cannot be blank"
            )
        } else if (!validationHelper.isMinimumLength(params, 2)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Last name should have a minimum length of 2 characters"
            )
        } else if (!validationHelper.isMaximumLength(params, 20)) {
            // The 20-character limit here is tighter than the 50 that FirstNameValidationUseCase
            // allows.
            return ValidationResult(
                successful = false,
                errorMessage = "Last name cannot exceed 20 characters."
            )
        } else if (!validationHelper.isValidName(params)) {
            // isValidName runs only after both length limits pass, so an over-long string reports
            // the length message even if its characters would fail this check too.
            return ValidationResult(
                successful = false,
                errorMessage = "Please enter a valid last name"
            )
        }

        return ValidationResult(
            successful = true,
            errorMessage = null
        )
    }

}
