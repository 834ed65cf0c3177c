/*
 * Maps a ToolEquipmentNameValidationState to UiText: the blank message for an empty name,
 * otherwise a generic invalid message, which valid states also get.
 */
@file:JvmName("ToolEquipmentNameDataValidatorKt")

package com.beltetro.features.workpermit.domain.validator

import com.beltetro.core.ui.UiText

fun ToolEquipmentNameValidationState.asErrorUiText(): UiText {
    return if (!hasNotEmpty)
        UiText.DynamicString(
            value = "Tool/Equipment cannot be blank"
        )
    else
        UiText.DynamicString(
            value = "Tool/Equipment is invalid"
        )
}
