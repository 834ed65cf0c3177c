/*
 * Validates a new password with four ordered checks and returns the first failure. The password
 * must be non-blank, pass ValidationHelper's minimum-length check with 8, pass its maximum-length
 * check with 64, and then pass isValidPassword.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class PasswordValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper
) : BaseUseCase<String, ValidationResult> {

    override fun execute(params: String): ValidationResult {

        // This shares the 64 upper bound with LoginPasswordValidationUseCase, so any password
        // accepted here also passes the login length check.
        if (params.isBlank()) {
            return ValidationResult(
                successful = false,
                errorMessage = "Password cannot be blank"
            )
        } else if (!validationHelper.isMinimumLength(params, 8)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Password should have a minimum length of 8 characters"
            )
        } else if (!validationHelper.isMaximumLength(params, 64)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Password cannot exceed 64 characters."
            )
        } else if (!validationHelper.isValidPassword(params)) {
            // isValidPassword is reached only by strings that have already passed both length
            // checks.
            return ValidationResult(
                successful = false,
                errorMessage = "Please input atleast 4 characters"
            )
        }

        return ValidationResult(
            successful = true,
            errorMessage = null
        )
    }

}
