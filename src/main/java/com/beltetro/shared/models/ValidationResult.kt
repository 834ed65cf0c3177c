/*
 * Reports whether a check passed, with an error message that defaults to null.
 */
package com.beltetro.shared.models

data class ValidationResult(
    val successful: Boolean,
    val errorMessage: String? = null,
)
