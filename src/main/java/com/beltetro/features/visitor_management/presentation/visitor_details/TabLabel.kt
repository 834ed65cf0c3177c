/*
 * Renders one tab caption as bold 14sp text in the theme's avenirFontFamily; VisitorTabs creates
 * one for each tab item inside a Tab's text slot.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.beltetro.ui.theme.avenirFontFamily

internal class TabLabel(
    private val item: String,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = item,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            )
        )
    }
}
