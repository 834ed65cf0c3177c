/*
 * Reads the "password" and "confirmPassword" entries of a map and reports, as separate flags,
 * whether both are non-empty and whether they are equal.
 */
package com.beltetro.shared.validator

import com.beltetro.shared.base.BaseValidator

import javax.inject.Inject

class ConfirmPasswordDataValidator @Inject constructor():
    BaseValidator<Map<String, String?>, ConfirmPasswordValidationState> {
    override fun validate(value: Map<String, String?>): ConfirmPasswordValidationState {
        val password = value["password"]
        val confirmPassword = value["confirmPassword"]
        val hasNotEmpty = !password.isNullOrEmpty() && !confirmPassword.isNullOrEmpty()
        // The comparison is case-sensitive, and two missing keys compare equal as null == null.
        val hasSamePassword = password == confirmPassword

        return ConfirmPasswordValidationState(hasNotEmpty = hasNotEmpty, hasSamePassword = hasSamePassword)
    }
}
