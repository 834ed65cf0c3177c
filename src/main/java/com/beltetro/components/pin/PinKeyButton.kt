/*
 * Draws one round keypad key. A Surface handles the tap, shape, shadow and border, and a
 * fixed-size Box inside it centers the key's value text. When tapped, the key reports the same
 * value string it displays to the caller's onClick, and the selected flag only changes the border.
 */
package com.beltetro.components.pin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.beltetro.shared.models.Key
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.BorderSize
import com.beltetro.ui.theme.ElevationSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.colorPrimaryContainer
import com.beltetro.ui.theme.colorTertiary
import com.beltetro.ui.theme.getBorderSize
import com.beltetro.ui.theme.getElevation
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

@Composable
fun PinKeyButton(
    key: Key,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    size: Float = 85f,
    selected: Boolean = false,
    elevation: Dp = getElevation(ElevationSize.MEDIUM),
    color: Color = AppColors.white,
    contentColor: Color = contentColorFor(color),
) {
    // Both border states are built up front. Selected keys get a small colorTertiary stroke, and
    // unselected keys get a zero-width white one, so the key still has a border argument but no
    // visible outline.
    val selectedStyle = BorderStroke(getBorderSize(BorderSize.SMALL), colorTertiary)
    val unSelectedStyle = BorderStroke(getBorderSize(BorderSize.NONE), Color.White)

    // Keys with isLabel set use the smaller HEADLINE6 size, and other keys use HEADLINE4.
    val textSize = if (key.isLabel) {

        getTextSize(TextSize.HEADLINE6)
    } else {
        getTextSize(TextSize.HEADLINE4)
    }

    // The text color is set explicitly here, so it takes precedence over the contentColor passed
    // to the Surface.
    val style = TextStyle(
        fontWeight = FontWeight.Thin,
        fontSize = textSize,
        color = colorPrimaryContainer,
        fontFamily = avenirFontFamily
    )

    // tonalElevation is 0, so the fill stays exactly the given color, and only shadowElevation
    // adds depth. The padding goes on the Surface's modifier, so it sits outside the drawn shape.
    Surface(
        onClick = {
            onClick(key.value)
        },
        modifier = modifier.padding(getPaddingSize(PaddingSize.SMALL)),
        shape = shape,
        color = color,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        shadowElevation = elevation,
        border = if (selected) selectedStyle else unSelectedStyle
    ) {
        // size is read as dp, so the default 85f gives an 85dp square, which the default
        // CircleShape clips to a circle.
        Box(
            modifier = Modifier
                .size(size.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = key.value,
                textAlign = TextAlign.Center,
                style = style
            )
        }
    }
}
