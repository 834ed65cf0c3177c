/*
 * Picks a display message: blank input first, otherwise the invalid-number message.
 */
package com.beltetro.shared.validator

import com.beltetro.core.ui.UiText

fun MobileNumberValidationState.asErrorUiText(): UiText? =
    if (!hasNotEmpty) UiText.DynamicString("Please add your Mobile Number. Keep it at 11 digits only.")
    else UiText.DynamicString("Please enter a valid Mobile number")
