/*
 * Stores four password check flags, default false, and counts the password valid only when all
 * four are true.
 */
package com.beltetro.shared.validator

data class PasswordValidationState (
    val hasNotEmpty: Boolean = false,
    val hasMinimumLength: Boolean = false,
    val hasMaximumLength: Boolean = false,
    val hasValidPasswordFormat: Boolean = false
    ) {
      val isValidField: Boolean
            get() = hasNotEmpty
                    && hasMinimumLength
                    && hasMaximumLength
                    && hasValidPasswordFormat


}
