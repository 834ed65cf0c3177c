/*
 * Holds mobile-number check flags; validity needs only non-empty input and a valid format,
 * ignoring both length flags.
 */
package com.beltetro.shared.validator

data class MobileNumberValidationState (
    val hasNotEmpty: Boolean = false,
    val hasMinimumLength: Boolean = false,
    val hasMaximumLength: Boolean = false,
    val hasValidMobileNumberFormat: Boolean = false
    ) {
      val isValidField: Boolean
            get() = hasNotEmpty
                    && hasValidMobileNumberFormat


}
