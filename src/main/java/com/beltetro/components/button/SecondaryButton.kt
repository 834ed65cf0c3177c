/*
 * Wraps HorizontalOutlinedButton with secondary-style default colors and a centered arrangement,
 * and forwards every other argument unchanged, including a null text. It also includes a sample
 * call with a full-width modifier.
 */
package com.beltetro.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.ui.theme.AppColors

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    arrangement: ButtonArrangement = ButtonArrangement.CENTER,
    colors: DefaultButtonColors = defaultButtonColors(
        textColor = AppColors.ElectricBlue,
        borderColor = AppColors.WhisperingBreeze,
        contentColor = AppColors.White,
        disabledContainerColor = AppColors.CloudKissed,
    )
) {
    HorizontalOutlinedButton(
        modifier = modifier,
        onClick = onClick,
        text = text,
        enabled = enabled,
        colors = colors,
        arrangement = arrangement
    )
}

@Composable
fun SecondaryButtonPreview() {
    SecondaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = "Label",
        onClick = {},
        arrangement = ButtonArrangement.CENTER
    )
}
