/*
 * Wraps HorizontalElevatedButton with a fixed primary palette from AppColors, so callers choose
 * only the content, enabled state, loading flag and arrangement. A preview renders it with sample
 * text.
 */
package com.beltetro.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.ui.theme.AppColors

/**
 * Filled primary style. Text and isLoading pass straight through to HorizontalElevatedButton;
 * selected is accepted but has no effect.

 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    arrangement: ButtonArrangement = ButtonArrangement.CENTER,
    selected: Boolean = false,
    isLoading: Boolean = false,
) {
    // When disabled, only the container changes, to whisperingBreeze. The content stays white in
    // both states. No icon argument is passed, so this variant is text-only.
    HorizontalElevatedButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        text = text,
        isLoading = isLoading,

        containerColor = AppColors.midnightSky,
        contentColor = AppColors.white,
        disabledContainerColor = AppColors.whisperingBreeze,
        disabledContentColor = AppColors.white,
        arrangement = arrangement
    )
}

@Preview
@Composable
fun PrimaryButtonPreview() {
    // The preview leaves enabled and isLoading at their defaults, so it shows only the enabled,
    // non-loading appearance.
    PrimaryButton(
        modifier = Modifier,
        text = "Sample",
        onClick = {},
        arrangement = ButtonArrangement.CENTER
    )
}
