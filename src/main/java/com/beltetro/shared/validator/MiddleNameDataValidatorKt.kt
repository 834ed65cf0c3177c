/*
 * Turns a middle-name check result into one error message for display.
 */
package com.beltetro.shared.validator

import com.beltetro.core.ui.UiText

/**
 * Checks empty, then minimum, then maximum; anything else falls through to the format message.
 */
fun MiddleNameValidationState.asErrorUiText(): UiText? =
    if (!hasNotEmpty) UiText.DynamicString("Middle Name cannot be blank")
    else if (!hasMinimumLength) UiText.DynamicString("Middle Name should have a minimum length of 2 characters")
    else if (!hasMaximumLength) UiText.DynamicString("Middle name cannot exceed 50 characters.")
    else UiText.DynamicString("Please enter a valid middle name")
