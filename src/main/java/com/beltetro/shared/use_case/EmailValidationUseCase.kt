/*
 * Validates an email address in two ordered checks: a blank string gets a prompt to add one, and
 * any other string goes to ValidationHelper.isValidEmailAddress, whose answer decides the result.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class EmailValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper
) : BaseUseCase<String, ValidationResult> {

    override fun execute(params: String): ValidationResult {

        // Blank runs first, so the helper is never asked about an empty or whitespace-only string,
        // and the user sees the "add" message instead of the format one.
        if (params.isBlank()) {
            return ValidationResult(
                successful = false,
                errorMessage = "Please add your email address."
            )
        } else if (!validationHelper.isValidEmailAddress(params)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Please enter a valid email address with this format: name@example.com"
            )
        }

        return ValidationResult(
            successful = true,
            errorMessage = null
        )
    }
}
