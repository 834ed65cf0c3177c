/*
 * Holds the result of each quantity check, and a field counts as valid only when all four flags
 * are true.
 */
package com.beltetro.shared.validator

data class QuantityValidationState(
    val hasNotEmpty: Boolean = false,
    val hasWholeNumber: Boolean = false,
    val hasMinimumNumber: Boolean = false,
    val hasMaximumNumber: Boolean = false,
) {
    val isValidField get() = hasNotEmpty && hasWholeNumber && hasMinimumNumber && hasMaximumNumber
}
