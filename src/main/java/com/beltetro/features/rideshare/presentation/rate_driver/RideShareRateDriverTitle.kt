/*
 * Defines ColumnScope composable content that shows a fixed title line in white text.
 */
package com.beltetro.features.rideshare.presentation.rate_driver

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Copying bodyLarge keeps the theme's type settings and changes only the color, so later
 * typography changes still apply here.
 */
val rideShareRateDriverTitle: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Rate your Driver",
        style = MaterialTheme.typography.bodyLarge.copy(color = Color.White)
    )
}
