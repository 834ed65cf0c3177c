/*
 * Draws a 48 dp circular icon button filled with a caller-given color and a painter icon sized to
 * the standard button icon size. The caller supplies the click handler, color, painter, content
 * description and enabled flag, and only the modifier has a default.
 */
package com.beltetro.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun RoundedButtonWithImage(
    onclick:()->Unit,
    modifier:Modifier = Modifier,
    color:Color,
    painter: Painter,
    iconDescription:String,
    enabled: Boolean,
){
    IconButton(
        onClick = onclick,
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(color,RectangleShape),
        enabled= enabled
    ) {
        Icon(painter = painter,
            contentDescription = iconDescription,
            modifier= Modifier.size(ButtonDefaults.IconSize)
        )
    }
}
