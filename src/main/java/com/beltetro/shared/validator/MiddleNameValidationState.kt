/*
 * Records four middle-name checks as flags; all default to false, so an unfilled state counts as
 * invalid.
 */
package com.beltetro.shared.validator

data class MiddleNameValidationState (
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
