/*
 * Validates a password typed at login. It must be non-blank, pass ValidationHelper's
 * maximum-length check with 64, and then pass isValidPassword, and the message of the first
 * failing check is returned.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class LoginPasswordValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper
) : BaseUseCase<String, ValidationResult> {

    override fun execute(params: String): ValidationResult {
        // Unlike PasswordValidationUseCase, there is no minimum-length check with 8 here, so any
        // length rule below 64 comes only from isValidPassword.
        if (params.isBlank()) {
            return ValidationResult(
                successful = false,
                errorMessage = "Password cannot be blank"
            )
        } else if (!validationHelper.isMaximumLength(params, 64)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Password cannot exceed 64 characters."
            )
        }
        else if (!validationHelper.isValidPassword(params)) {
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
