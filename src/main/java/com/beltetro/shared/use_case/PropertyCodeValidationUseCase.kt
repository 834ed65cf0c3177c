/*
 * Rejects a property code that is empty or only whitespace and accepts any other string as is,
 * reporting the outcome as a ValidationResult instead of throwing.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class PropertyCodeValidationUseCase @Inject constructor(
) : BaseUseCase<String, ValidationResult> {

    override fun execute(params: String): ValidationResult {
        // isBlank is true for both "" and "   ", so either fails here.
        if (params.isBlank()) {
            return ValidationResult(
                successful = false,
                errorMessage = "Property code cannot be blank"
            )
        }

        return ValidationResult(
            successful = true,
            errorMessage = null
        )
    }
}
