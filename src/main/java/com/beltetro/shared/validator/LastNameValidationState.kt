/*
 * Holds the outcome of four separate last-name checks, one flag each, and combines them into one
 * validity result.
 */
package com.beltetro.shared.validator

data class LastNameValidationState (
    val hasNotEmpty: Boolean = false,
    val hasMinimumLength: Boolean = false,
    val hasMaximumLength: Boolean = false,
    val hasValidNameFormat: Boolean = false
) {
    val isValidField: Boolean
        get() = hasNotEmpty
                && hasMinimumLength
                && hasMaximumLength
                && hasValidNameFormat
}
