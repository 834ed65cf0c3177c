/*
 * Accepts a start date string when it is non-null and not blank, without parsing it or checking
 * its format or value.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.models.ValidationResult

import javax.inject.Inject

class StartDateValidationUseCase @Inject constructor(
) : BaseUseCase<String?, ValidationResult> {

    override fun execute(params: String?): ValidationResult {
        // isNullOrBlank covers null, empty and whitespace-only input in one test.
        return if (params.isNullOrBlank()) {
            ValidationResult(false, "Start Date is invalid")
        } else {
            ValidationResult(true)
        }
    }
}
