/*
 * Supplies a reusable toolbar action: a clickable text label in bold, white, 16 sp Avenir.
 */
package com.beltetro.components.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.beltetro.ui.theme.avenirFontFamily

object ServiceToolbarDefaults {
    @Composable
    fun ActionLabel(text: String, onClick: () -> Unit) {
        // Taps anywhere on the text bounds call onClick. No indication is passed, so the default
        // clickable feedback applies.
        Text(
            text = text,
            modifier = Modifier.clickable { onClick() },
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily,
            )
        )
    }
}
