/*
 * Emits an empty Spacer whose height is the given Dp, leaving a fixed vertical gap between
 * neighbouring layout items.
 */
package com.beltetro.components.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(
        modifier = Modifier.height(height),
    )
}
