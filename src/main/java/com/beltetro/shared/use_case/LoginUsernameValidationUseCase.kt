/*
 * Validates a username typed at login with three ordered checks and returns the first failure:
 * non-blank, then ValidationHelper's minimum-length check with 6, then its maximum-length check
 * with 50.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class LoginUsernameValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper
) : BaseUseCase<String, ValidationResult> {

    override fun execute(params: String): ValidationResult {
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
        } else if (!validationHelper.isMaximumLength(params, 50)) {
            // The limit of 50 is looser than the 16 in UsernameValidationUseCase, and no
            // isValidUserName check runs here, so this accepts strings that
            // UsernameValidationUseCase would reject.
            return ValidationResult(
                successful = false,
                errorMessage = "Username cannot exceed 50 characters."
            )
        }

        return ValidationResult(
            successful = true,
            errorMessage = null
        )
    }

}
