/*
 * Username result, valid only when emptiness, both length bounds and format all pass.
 */
package com.beltetro.shared.validator

data class UsernameValidationState(
    val hasNotEmpty: Boolean = false,
    val hasMinimumLength: Boolean = false,
    val hasMaximumLength: Boolean = false,
    val hasValidUsernameFormat: Boolean = false,
) {
    val isValidField get() = hasNotEmpty && hasMinimumLength && hasMaximumLength && hasValidUsernameFormat
}
