/*
 * Gathers the date validators a work permit form uses and forwards each value to them. The start
 * date is checked on its own as a single string. The end date is passed through unchanged as a
 * Map<String, String>.
 */
package com.beltetro.features.workpermit.domain.validator

import com.beltetro.shared.validator.EndDateDataValidator
import com.beltetro.shared.validator.EndDateValidationState
import com.beltetro.shared.validator.StartDateDataValidator
import com.beltetro.shared.validator.StartDateValidationState

import javax.inject.Inject

class WorkPermitFormValidator @Inject constructor(
    private val startDateDataValidator: StartDateDataValidator,
    private val endDateDataValidator: EndDateDataValidator
) {
    fun validateEndDate(value: Map<String, String> ): EndDateValidationState = endDateDataValidator.validate(value)

    fun validateStartDate(value: String): StartDateValidationState = startDateDataValidator.validate(value)
}
