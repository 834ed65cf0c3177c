/*
 * Email checks from EmailDataValidator; isValidField needs non-empty input with a valid format.
 */
package com.beltetro.shared.validator

data class EmailValidationState(
    val hasNotEmpty: Boolean = false,
    val hasValidEmailFormat: Boolean = false
){
    val isValidField: Boolean
        get() = hasNotEmpty && hasValidEmailFormat
}
