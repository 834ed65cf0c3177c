/*
 * Collects the per-field validators for a worker's details (first, middle and last name, email and
 * mobile number) behind one injected object. Each method passes its string straight to the
 * matching shared validator and returns that validator's state unchanged, so the rules and the
 * error wording live in those validators. The methods share no state and can be called in any
 * order or repeatedly.
 */
package com.beltetro.features.workpermit.domain.validator

import com.beltetro.shared.validator.EmailDataValidator
import com.beltetro.shared.validator.EmailValidationState
import com.beltetro.shared.validator.FirstNameDataValidator
import com.beltetro.shared.validator.FirstNameValidationState
import com.beltetro.shared.validator.LastNameDataValidator
import com.beltetro.shared.validator.LastNameValidationState
import com.beltetro.shared.validator.MiddleNameDataValidator
import com.beltetro.shared.validator.MiddleNameValidationState
import com.beltetro.shared.validator.MobileNumberDataValidator
import com.beltetro.shared.validator.MobileNumberValidationState

import javax.inject.Inject

class WorkerDataValidator @Inject constructor(
    private val firstNameDataValidator: FirstNameDataValidator,
    private val middleNameDataValidator: MiddleNameDataValidator,
    private val lastNameDataValidator: LastNameDataValidator,
    private val emailDataValidator: EmailDataValidator,
    private val mobileNumberDataValidator: MobileNumberDataValidator
) {
    fun validateEmailAddress(value: String): EmailValidationState = emailDataValidator.validate(value)

    fun validateFirstName(value: String): FirstNameValidationState = firstNameDataValidator.validate(value)

    fun validateLastName(value: String): LastNameValidationState = lastNameDataValidator.validate(value)

    fun validateMiddleName(value: String): MiddleNameValidationState = middleNameDataValidator.validate(value)

    /**
     * Unlike the other methods here, this one is named after the validator rather than the field.
     */
    fun validateMobileNumberDataValidator(value: String): MobileNumberValidationState = mobileNumberDataValidator.validate(value)
}
