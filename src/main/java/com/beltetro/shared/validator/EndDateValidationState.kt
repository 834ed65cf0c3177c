/*
 * Results of EndDateDataValidator's five checks; isValidField requires all of them, so any single
 * false flag makes the pair invalid.
 */
package com.beltetro.shared.validator

data class EndDateValidationState(
    val hasNotEmpty: Boolean = false,
    val hasStartDateKey: Boolean = false,
    val hasEndDateKey: Boolean = false,
    val hasValidDateFormat: Boolean = false,
    val hasValidDate: Boolean = false,
){
    val isValidField: Boolean
        get() = hasNotEmpty && hasStartDateKey && hasEndDateKey && hasValidDateFormat && hasValidDate
}
