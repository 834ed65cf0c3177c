/*
 * Supplies a reusable composable lambda that draws a centered, full-width headline in the theme's
 * secondary color.
 */
package com.beltetro.features.login.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/**
 * Copying headlineLarge keeps its font settings and overrides only color and alignment, and
 * fillMaxWidth gives the text the full row width, so the centering can take effect.
 */
internal val selectOptionsText: @Composable () -> Unit = {
    Text(
    	text = "Select the options",
    	modifier = Modifier.fillMaxWidth(),
    	style = MaterialTheme.typography.headlineLarge.copy(
    		color = MaterialTheme.colorScheme.secondary,
    		textAlign = TextAlign.Center
    	)
    )
}
