/*
 * Groups the per-field validators for the registration user details behind one injected class.
 * Each method passes its input straight to one matching validator and returns that validator's
 * state unchanged. No state is shared between fields, so calls can run in any order. Combining the
 * returned states into one overall result is left to callers.
 */
package com.beltetro.features.registration.domain.validator

import com.beltetro.shared.validator.ConfirmPasswordDataValidator
import com.beltetro.shared.validator.ConfirmPasswordValidationState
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
import com.beltetro.shared.validator.PasswordDataValidator
import com.beltetro.shared.validator.PasswordValidationState
import com.beltetro.shared.validator.UsernameDataValidator
import com.beltetro.shared.validator.UsernameValidationState
import javax.inject.Inject

class UserDetailsDataValidator
/**
 * Constructor injection supplies all eight validators, so this class is built by the dependency
 * graph rather than created by hand.
 */
@Inject
constructor(
    private val firstNameDataValidator: FirstNameDataValidator,
    private val middleNameDataValidator: MiddleNameDataValidator,
    private val lastNameDataValidator: LastNameDataValidator,
    private val usernameDataValidator: UsernameDataValidator,
    private val emailDataValidator: EmailDataValidator,
    private val mobileNumberDataValidator: MobileNumberDataValidator,
    private val passwordDataValidator: PasswordDataValidator,
    private val confirmPasswordDataValidator: ConfirmPasswordDataValidator
) {

    // Unlike the other methods this one takes a map of strings, so the confirm check can compare
    // more than one entry; which keys it reads is decided by ConfirmPasswordDataValidator, not
    // here.
    fun validateConfirmPassword(value: Map<String, String>): ConfirmPasswordValidationState {
        return confirmPasswordDataValidator.validate(value)
    }

    fun validateEmailAddress(value: String): EmailValidationState {
        return emailDataValidator.validate(value)
    }

    fun validateFirstName(value: String): FirstNameValidationState {
        return firstNameDataValidator.validate(value)
    }

    fun validateLastName(value: String): LastNameValidationState {
        return lastNameDataValidator.validate(value)
    }

    fun validateMiddleName(value: String): MiddleNameValidationState {
        return middleNameDataValidator.validate(value)
    }

    // Like its siblings it adds no checks of its own, so changing the mobile number rules means
    // editing MobileNumberDataValidator.
    fun validateMobileNumberDataValidator(value: String): MobileNumberValidationState {
        return mobileNumberDataValidator.validate(value)
    }

    fun validatePassword(value: String): PasswordValidationState {
        return passwordDataValidator.validate(value)
    }

    fun validateUserName(value: String): UsernameValidationState {
        return usernameDataValidator.validate(value)
    }
}
