/*
 * Holds the user-details registration form as one value of field states and flags. It works out
 * whether the user may proceed from which fields are filled and from the policy agreement.
 */
package com.beltetro.features.registration.presentation

import com.beltetro.shared.models.FieldState

data class UserDetailsUiState(
    val isLoading: Boolean = false,
    val isFormValid: Boolean = false,
    val firstName: FieldState = FieldState(),
    val middleName: FieldState = FieldState(),
    val lastName: FieldState = FieldState(),
    val username: FieldState = FieldState(),
    val emailAddress: FieldState = FieldState(),
    val mobileNumber: FieldState = FieldState(),
    val password: FieldState = FieldState(),
    val confirmPassword: FieldState = FieldState(),
    val policyAgreement: Boolean = false,
) {
    /**
     * Middle name is not checked, and isFormValid is not read here; that flag is set on its own.
     */
    val isEnableToProceed: Boolean
        get() {
            // A field passes if its value is neither null nor empty. For example, with all seven
            // fields filled but policyAgreement false, the result is false.
            return !firstName.value.isNullOrEmpty() &&
                    !lastName.value.isNullOrEmpty() &&
                    !username.value.isNullOrEmpty() &&
                    !emailAddress.value.isNullOrEmpty() &&
                    !mobileNumber.value.isNullOrEmpty() &&
                    !password.value.isNullOrEmpty() &&
                    !confirmPassword.value.isNullOrEmpty() &&
                    policyAgreement
        }
}
