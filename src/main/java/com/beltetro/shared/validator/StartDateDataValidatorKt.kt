/*
 * Turns a start date state into an error message, and it returns the generic message even for a
 * valid state.
 */
@file:JvmName("StartDateDataValidatorKt")

package com.beltetro.shared.validator

import com.beltetro.core.ui.UiText

fun StartDateValidationState.asErrorUiText(): UiText{
    return if(!hasNotEmpty) {
        UiText.DynamicString("Start Date cannot be blank")
    } else {
        UiText.DynamicString("Please enter a valid start date")
    }
}
