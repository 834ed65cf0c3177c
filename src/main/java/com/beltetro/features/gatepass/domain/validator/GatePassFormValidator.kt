/*
 * Groups five field validators behind one injectable class, so a gate pass form needs a single
 * dependency to check its fields. Each method passes the raw input to its validator and returns
 * that validator's state unchanged.
 */
package com.beltetro.features.gatepass.domain.validator

import com.beltetro.shared.validator.EmailDataValidator
import com.beltetro.shared.validator.EmailValidationState
import com.beltetro.shared.validator.EndDateDataValidator
import com.beltetro.shared.validator.EndDateValidationState
import com.beltetro.shared.validator.MobileNumberDataValidator
import com.beltetro.shared.validator.MobileNumberValidationState
import com.beltetro.shared.validator.QuantityDataValidator
import com.beltetro.shared.validator.QuantityValidationState
import com.beltetro.shared.validator.StartDateDataValidator
import com.beltetro.shared.validator.StartDateValidationState
import javax.inject.Inject

class GatePassFormValidator @Inject constructor(
    private val quantityDataValidator: QuantityDataValidator,
    private val startDateDataValidator: StartDateDataValidator,
    private val endDateDataValidator: EndDateDataValidator,
    private val emailDataValidator: EmailDataValidator,
    private val mobileNumberDataValidator: MobileNumberDataValidator
) {
    fun validateQuantity(value: String): QuantityValidationState = quantityDataValidator.validate(value)
    fun validateStartDate(value: String): StartDateValidationState = startDateDataValidator.validate(value)
    /**
     * End-date validation takes a map of strings rather than one string, so the caller must supply
     * whatever keys EndDateDataValidator reads; those keys are defined by that validator, not
     * here.
     */
    fun validateEndDate(value: Map<String, String>): EndDateValidationState = endDateDataValidator.validate(value)
    fun validateEmailAddress(value: String): EmailValidationState = emailDataValidator.validate(value)
    fun validateMobileNumber(value: String): MobileNumberValidationState = mobileNumberDataValidator.validate(value)
}
