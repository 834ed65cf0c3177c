package com.beltetro.components.button

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.beltetro.ui.theme.AppColors

/**
 * Colours of the app's outlined and selectable buttons: container, content (icon), text and border
 * for the normal, disabled and selected states.
 */
@Immutable
data class DefaultButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val selectedContentColor: Color,
    val selectedContainerColor: Color,
    val selectedBorderColor: Color,
    val borderColor: Color,
    val disabledBorderColor: Color,
    val textColor: Color
)

/**
 * Builds [DefaultButtonColors]. Border and text follow the content colour unless given.
 */
@Composable
fun defaultButtonColors(
    containerColor: Color = Color.Transparent,
    contentColor: Color = AppColors.electricBlue,
    disabledContainerColor: Color = ButtonDefaults.buttonColors().disabledContainerColor,
    disabledContentColor: Color = ButtonDefaults.buttonColors().disabledContentColor,
    selectedContentColor: Color = AppColors.white,
    selectedContainerColor: Color = AppColors.midnightSky,
    selectedBorderColor: Color = Color.Transparent,
    borderColor: Color = contentColor,
    disabledBorderColor: Color = disabledContentColor,
    textColor: Color = contentColor
): DefaultButtonColors = DefaultButtonColors(
    containerColor = containerColor,
    contentColor = contentColor,
    disabledContainerColor = disabledContainerColor,
    disabledContentColor = disabledContentColor,
    selectedContentColor = selectedContentColor,
    selectedContainerColor = selectedContainerColor,
    selectedBorderColor = selectedBorderColor,
    borderColor = borderColor,
    disabledBorderColor = disabledBorderColor,
    textColor = textColor
)
