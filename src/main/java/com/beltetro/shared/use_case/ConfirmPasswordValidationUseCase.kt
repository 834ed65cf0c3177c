package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class ConfirmPasswordValidationUseCase @Inject constructor(
) : BaseUseCase<Map<String, String?>, ValidationResult> {

    /**
     * Reads the "password" and "confirmPassword" keys. A missing key reads as null.
     */
    override fun execute(params: Map<String, String?>): ValidationResult {
        val password = params["password"]
        val confirmPassword = params["confirmPassword"]

        // A null value skips this blank check, and two nulls then compare equal below and pass.
        if ((password?.isBlank() == true) || (confirmPassword?.isBlank() == true)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Password and Confirm Password cannot be blank"
            )
        }

        // The comparison is exact, so a difference in case or trailing spaces is a mismatch.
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
