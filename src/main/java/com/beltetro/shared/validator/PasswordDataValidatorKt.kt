/*
 * Maps a password check result to one message, reporting the first failure among empty, minimum
 * length and maximum length.
 */
package com.beltetro.shared.validator

import com.beltetro.core.ui.UiText

fun PasswordValidationState.asErrorUiText(): UiText? =
    if (!hasNotEmpty) UiText.DynamicString("Password cannot be blank")
    else if (!hasMinimumLength) UiText.DynamicString("Password should have a minimum length of 8 characters")
    else if (!hasMaximumLength) UiText.DynamicString("Password cannot exceed 64 characters.")
    else UiText.DynamicString("Please input at least 8 characters")
