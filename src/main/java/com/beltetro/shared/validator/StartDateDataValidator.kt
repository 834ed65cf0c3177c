/*
 * Checks a start date only for being non-empty, so any text at all passes.
 */
package com.beltetro.shared.validator

import com.beltetro.shared.base.BaseValidator
import javax.inject.Inject

class StartDateDataValidator @Inject constructor() : BaseValidator<String, StartDateValidationState> {
    override fun validate(value: String): StartDateValidationState {
        // A string of spaces still counts as non-empty, because isNotEmpty does not trim.
        return StartDateValidationState(hasNotEmpty = value.isNotEmpty())
    }
}
