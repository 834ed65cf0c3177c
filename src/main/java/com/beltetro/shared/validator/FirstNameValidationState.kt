/*
 * Holds FirstNameDataValidator's four results; isValidField needs all of them true, so a name that
 * passes the length checks but fails the format check is invalid.
 */
package com.beltetro.shared.validator

data class FirstNameValidationState(
    val hasNotEmpty: Boolean = false,
    val hasMinimumLength: Boolean = false,
    val hasMaximumLength: Boolean = false,
    val hasValidNameFormat: Boolean = false,
){
    val isValidField: Boolean
        get() = hasNotEmpty && hasMinimumLength &&  hasMaximumLength && hasValidNameFormat
}
