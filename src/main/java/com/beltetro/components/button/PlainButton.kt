/*
 * Renders a Material 3 Button whose only content is one text label centered in a Row. The caller
 * must supply the colors, shape, text style, label and enabled state. Only modifier has a default.
 */
package com.beltetro.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

@Composable
fun PlainButton(
    onclick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors,
    shape: Shape,
    buttonLabel: String,
    fontStyle: TextStyle,
    enabled: Boolean
){
    // When enabled is false, the Material 3 Button ignores clicks, so the lambda that forwards to
    // onclick is not invoked.
    Button(
        enabled = enabled,
        onClick = { onclick() },
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        Row (
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = buttonLabel,
                style = fontStyle
            )
        }
    }

}
