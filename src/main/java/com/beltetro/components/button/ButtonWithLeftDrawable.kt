/*
 * Lays out a Material 3 Button whose content is a full-width row holding a painter icon, a fixed
 * spacer and a centered text label. The caller supplies the colors, shape, text style and enabled
 * state. The icon size and gap come from ButtonDefaults.IconSize and IconSpacing, and the content
 * padding is fixed at 16dp horizontal and 8dp vertical.
 */
package com.beltetro.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.beltetro.shared.enums.IconPosition

/**
 * Every parameter except modifier is required. Onclick goes straight to Button, so a Material
 * Button ignores clicks while enabled is false.
 */
@Composable
fun ButtonWithLeftDrawable(
    onclick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors,
    shape: Shape,
    buttonLabel: String,
    fontStyle: TextStyle,
    painter: Painter,
    iconDescription: String,
    iconPosition: IconPosition,
    enabled: Boolean
) {
    // This contentPadding replaces Button's default padding, so the Row below gets the button's
    // width minus 16dp on each side.
    Button(
        onClick = onclick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Because the row fills that width, Arrangement.Center only visibly centers the icon and
        // label as a group when the label is unweighted and leaves spare space.
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            if (iconPosition == IconPosition.Start) {
                Icon(
                    painter = painter, contentDescription = iconDescription,
                    modifier = Modifier.size(ButtonDefaults.IconSize)
                )
                Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            } else {
                Icon(
                    painter = painter, contentDescription = iconDescription,
                    modifier = Modifier.size(ButtonDefaults.IconSize)
                )
                Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            }
            // With IconPosition.Start the label gets weight 1f and takes all the width left after
            // the icon and spacer, and TextAlign.Center centers the text inside that span.
            // Otherwise it only wraps its text. Example: a 200dp row minus an 18dp icon and an 8dp
            // spacer leaves 174dp for the weighted label.
            Text(
                buttonLabel,
                modifier = if (iconPosition == IconPosition.Start) Modifier.weight(
                    1f,
                    fill = true
                ) else Modifier,
                style = fontStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}
