/*
 * Wraps VerticalDashedOutlineButton with accent defaults, passing the caller's composable slot
 * through as its icon. It adds an IDE preview sized with the theme's button dimension helpers.
 * Unlike the horizontal variant, the colors and border color here are parameters with accent
 * defaults, not fixed values.
 */
package com.beltetro.components.button

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.ButtonHeightSize
import com.beltetro.ui.theme.ButtonWidthSize
import com.beltetro.ui.theme.getButtonHeight
import com.beltetro.ui.theme.getButtonWidth

/**
 * The default for colors is a honeydew container with limeGreen content, but passing null falls
 * back to plain ButtonDefaults.buttonColors(), not to that accent pair. Content is an optional
 * composable slot.
 */
@Composable
fun AccentButtonVerticalWithIcon(
    modifier: Modifier = Modifier,
    text: String? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    colors: ButtonColors? = ButtonDefaults.buttonColors(
        containerColor = AppColors.honeydew,
        contentColor = AppColors.limeGreen,
    ),
    borderColor: Color = AppColors.palePistacio,
    content: @Composable (() -> Unit)? = null,
) {
    // The slot is forwarded as the icon argument, so any composable can fill it, not only an Icon.
    VerticalDashedOutlineButton(
        modifier = modifier,
        text = text,
        icon = content,
        onClick = onClick,
        enabled = enabled,
        colors = colors ?: ButtonDefaults.buttonColors(),

        borderColor = borderColor
    )
}

/**
 * The preview takes its height from OVER_SIZE and its width from MEDIUM via the theme helpers, and
 * fills the content slot with a yellow-tinted Add icon. With showBackground false, nothing is
 * drawn behind it.
 */
@Preview(showBackground = false)
@Composable
fun AccentButtonVerticalWithIconPreview() {
    AccentButtonVerticalWithIcon(
        modifier = Modifier
            .height(getButtonHeight(ButtonHeightSize.OVER_SIZE))
            .width(getButtonWidth(ButtonWidthSize.MEDIUM)),
        text = "Add Label",
        onClick = {},
        content = {
            Icon(
                imageVector = Icons.Default.Add, contentDescription = "person_icon",
                tint = Color.Yellow
            )
        }
    )
}
