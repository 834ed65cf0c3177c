/*
 * Wraps HorizontalDashedOutlineButton in a fixed accent palette. It passes the caller's modifier,
 * text, icon, click handler, enabled flag and arrangement through unchanged, and adds an IDE
 * preview.
 */
package com.beltetro.components.button

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview

import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.ui.theme.AppColors

/**
 * Text and icon both default to null, and how a null is drawn is up to
 * HorizontalDashedOutlineButton; arrangement defaults to ButtonArrangement.START.
 */
@Composable
fun AccentButtonHorizontalWithIcon(
    modifier: Modifier = Modifier,
    text: String? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    arrangement: ButtonArrangement = ButtonArrangement.START
) {

    // Only the colors are fixed here: honeydew content on a limeGreen background, with
    // palePistacio passed as the disabled content color.
    HorizontalDashedOutlineButton(
        modifier = modifier,
        text = text,
        icon = icon,
        onClick = onClick,
        enabled = enabled,
        arrangement = arrangement,
        contentColor = AppColors.honeydew,
        backgroundColor = AppColors.limeGreen,
        disabledContentColor = AppColors.palePistacio,
    )
}

/**
 * The preview uses a label, the Add icon and a no-op click, so the accent styling can be checked
 * in the IDE.
 */
@Preview(showBackground = true)
@Composable
fun AccentButtonHorizontalWithIconPreview() {
    AccentButtonHorizontalWithIcon(
        modifier = Modifier,
        text = "Label",
        onClick = {},
        icon = Icons.Default.Add,
        arrangement = ButtonArrangement.START
    )
}
