/*
 * Renders the fixed "Visitors" heading as a lazy-list item.
 */
package com.beltetro.features.visitor_management.presentation.add_visitor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

@Composable
fun LazyItemScope.VisitorsTitle() {
    // The heading is bold, 23sp, in the app's deepSeaBlue color and avenirFontFamily, taken from
    // the shared theme objects.
    Text(
        text = "Visitors",
        style = TextStyle(
            color = AppColors.deepSeaBlue,
            fontSize = 23.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = avenirFontFamily
        )
    )
}
