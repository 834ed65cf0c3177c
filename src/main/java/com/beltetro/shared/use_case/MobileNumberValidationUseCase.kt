/*
 * Validates a mobile number. Blank input gets a prompt to add one, and any other string must pass
 * ValidationHelper.isPhilippinesMobileNumber. Both messages mention 11 digits, but no digit count
 * is checked in this class.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class MobileNumberValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper
) : BaseUseCase<String, ValidationResult> {

    override fun execute(params: String): ValidationResult {
        // Whitespace-only input counts as blank here, so it gets the "add" prompt instead of the
        // format message.
        if (params.isBlank()) {
            return ValidationResult(
                successful = false,
                errorMessage = "Please add your Mobile Number. Keep it at 11 digits only."
            )
        } else if (!validationHelper.isPhilippinesMobileNumber(params)) {
            return ValidationResult(
                successful = false,
                errorMessage = "Please enter a valid 11-digit Mobile Number."
            )
        }

        return ValidationResult(
            successful = true,
            errorMessage = null
        )
    }

}
