/*
 * Checks a tool or equipment name with the same ordered chain as the supply check: non-empty,
 * minimum length 2 and maximum length 50 through ValidationHelper, then alphanumeric with spaces.
 * It returns the first failure's message or success.
 */
package com.beltetro.features.workpermit.domain.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.StringProviderHelper
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class ToolEquipmentValidationUseCase @Inject constructor(
    private val validationHelper: ValidationHelper,
    private val stringProviderHelper: StringProviderHelper
): BaseUseCase<String, ValidationResult> {
    /**
     * Callers read success from the first ValidationResult argument; the failing branches also
     * pass a message, while the final branch passes only true.
     */
    override fun execute(params: String): ValidationResult {
        //check if the equipment is empty
        return if (params.isEmpty()) {
            ValidationResult(
                false,
                "Tool/Equipment cannot be blank"
            )
        } else if (!validationHelper.isMinimumLength(params, 2)) {
            // A single-character name such as "x" stops here, before the length ceiling or the
            // character rule is checked.
            ValidationResult(
                false,
                "The minimum quantity required is 2 characters"
            )
        }
        else if (!validationHelper.isMaximumLength(params, 50)) {
            ValidationResult(
                false,
                "The maximum quantity allowed is 50 characters"
            )
        } else if (!validationHelper.isAlphanumericWithSpace(params)) {
            ValidationResult(
                false,
                "This field requires alphanumeric characters only."
            )
        } else {
             ValidationResult(true)
        }
    }
}
