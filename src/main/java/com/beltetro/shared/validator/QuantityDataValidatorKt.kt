/*
 * Maps a quantity check result to one display message.
 */
package com.beltetro.shared.validator

import com.beltetro.core.ui.UiText

/**
 * Checks run in order empty, non-numeric, below 1, above 999; the first failing flag picks the
 * message.
 */
fun QuantityValidationState.asErrorUiText(): UiText? =
    if (!hasNotEmpty) UiText.DynamicString("Quantity cannot be blank")
    else if (!hasWholeNumber) UiText.DynamicString("Quantity should be numeric")
    else if (!hasMinimumNumber) UiText.DynamicString("The minimum quantity required is 1")
    else if (!hasMaximumNumber) UiText.DynamicString("The maximum quantity allowed is 999")
    else UiText.DynamicString("")
