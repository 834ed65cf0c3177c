/*
 * Draws one cell of the PIN display: a transparent box at least as large as a default Material
 * text field, underlined in dusky blue, with the given character centered in it. PinInput calls it
 * once per position and passes either one character of the typed PIN or an empty string.
 */
package com.beltetro.components.pin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.beltetro.shared.modifiers.bottomBorder
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getTextSize

@Composable
fun PinField(digit: String, modifier: Modifier) {
    // defaultMinSize only sets a floor, so a caller's weight or size can make the cell larger but
    // never smaller than a default text field.
    Box(
        modifier = modifier
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = TextFieldDefaults.MinHeight
            )
            .background(
                color = Color.Transparent,
                shape = RectangleShape
            )
            .bottomBorder(2.5.dp, AppColors.duskyBlue),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier.height(50.dp),
            // Entered digits are shown masked
            text = digit.replace(Regex("\\d"), "*"),
            fontSize = getTextSize(TextSize.HEADLINE4),
            fontWeight = FontWeight.SemiBold,
            color = Color.Gray,
            textAlign = TextAlign.Center,
        )
    }
}
