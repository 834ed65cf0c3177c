/*
 * Checks a password and its confirmation, both read by key from a map, in two steps: both must be
 * present and non-blank, and then they must be equal.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class ConfirmPasswordValidationUseCase @Inject constructor(
) : BaseUseCase<Map<String, String?>, ValidationResult> {

    override fun execute(params: Map<String, String?>): ValidationResult {
        // Keys are looked up by their exact names, so a missing key gives null, and the blank
        // check below rejects it.
        val password = params["password"]
        val confirmPassword = params["confirmPassword"]

        // A null value is treated as blank by this check.
        if (password.isNullOrBlank() || confirmPassword.isNullOrBlank()) {
            return ValidationResult(
                successful = false,
                errorMessage = "Password and Confirm Password cannot be blank"
            )
        }

        // The comparison is exact and case-sensitive, and nothing is trimmed, so "Abc1" against
        // "abc1" or "Abc1 " fails here.
        if (password != confirmPassword) {
            return ValidationResult(
                successful = false,
                errorMessage = "Password and Confirm Password do not match"
            )
        }

        return ValidationResult(
            successful = true,
            errorMessage = null
        )
    }
}
