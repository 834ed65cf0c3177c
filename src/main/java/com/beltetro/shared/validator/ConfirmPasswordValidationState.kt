/*
 * Holds both confirm-password checks; the field is valid only when both pass.
 */
package com.beltetro.shared.validator

data class ConfirmPasswordValidationState(
    val hasNotEmpty: Boolean = false,
    val hasSamePassword: Boolean = false
){
    val isValidField: Boolean
        get() = hasNotEmpty && hasSamePassword
}
