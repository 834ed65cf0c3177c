package com.beltetro.shared.models

import com.beltetro.core.ui.UiText

/**
 * The state of a form field, including its value, whether it has an error, and the error message.
 */
data class FieldState(
    val value: String? = null,
    val hasError: Boolean = false,
    val errorMessage: UiText = UiText.DynamicString("")
)
