/*
 * Shows a "No results found" message, centred across a lazy list row, in the theme's
 * secondaryContainer colour at 14sp.
 */
package com.beltetro.features.home.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal object NoResultsText {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The full width is needed for TextAlign.Center to take effect, because a text wrapped to
        // its own width has no room to centre in.
        Text(
            text = "No results found",
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.headlineSmall.copy(
                color = MaterialTheme.colorScheme.secondaryContainer,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}
