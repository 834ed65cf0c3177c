/*
 * Validates a username with four ordered checks and returns the first failure. The username must
 * be non-blank, pass ValidationHelper's minimum-length check with 6, pass its maximum-length check
 * with 16, and then pass isValidUserName. Its 16 limit is tighter than the 50 in
 * LoginUsernameValidationUseCase.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class UsernameValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper
) : BaseUseCase<String, ValidationResult> {

    override fun execute(params: String): ValidationResult {

        // Blank is tested first, so whitespace-only input always gets the blank message and never
        // reaches the helper's length checks.
        if (params.isBlank()) {
            return ValidationResult(
                successful = false,
                errorMessage = "Username cannot be blank"
            )
        } else if (!validationHelper.isMinimumLength(params, 6)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Username should have a minimum length of 6 characters"
            )
        } else if (!validationHelper.isMaximumLength(params, 16)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Username cannot exceed 16 characters."
            )
        } else if (!validationHelper.isValidUserName(params)) {
            // The character check runs last, so a string that breaks a length limit gets the
            // length message even if it also contains a character such as @.
            return ValidationResult(
                successful = false,
                errorMessage = "Username is invalid. Must not have any of the following (@, #, $, %, etc.)"
            )
        }

        return ValidationResult(
            successful = true,
            errorMessage = null
        )
    }

}
