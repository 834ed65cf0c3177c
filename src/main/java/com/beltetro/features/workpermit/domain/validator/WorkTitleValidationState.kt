/*
 * Work-title check: valid only when hasNotEmpty is true, which defaults to false.
 */
package com.beltetro.features.workpermit.domain.validator

data class WorkTitleValidationState(
    val hasNotEmpty: Boolean = false,
) {

    val isValidField
        get() = hasNotEmpty
}
