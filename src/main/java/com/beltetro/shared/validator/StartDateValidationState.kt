/*
 * Start date result, valid exactly when the value was non-empty.
 */
package com.beltetro.shared.validator

data class StartDateValidationState(
    val hasNotEmpty: Boolean = false,
) {
    val isValidField get() = hasNotEmpty
}
