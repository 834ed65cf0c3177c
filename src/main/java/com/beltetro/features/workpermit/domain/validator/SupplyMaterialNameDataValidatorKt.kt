/*
 * Turns a SupplyMaterialNameValidationState into display text: the blank message when the name was
 * empty, otherwise a generic invalid message, which a valid state also gets.
 */
@file:JvmName("SupplyMaterialNameDataValidatorKt")

package com.beltetro.features.workpermit.domain.validator

import com.beltetro.core.ui.UiText

fun SupplyMaterialNameValidationState.asErrorUiText(): UiText {
    return if (!hasNotEmpty)
        UiText.DynamicString(
            value = "Supply/Material cannot be blank"
        )
    else
        UiText.DynamicString(
            value = "Supply/Material is invalid"
        )
}
