/*
 * Emits an empty Spacer whose width is the given Dp, leaving a fixed horizontal gap between
 * neighbouring layout items.
 */
package com.beltetro.components.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(
        modifier = Modifier.width(width),
    )
}
