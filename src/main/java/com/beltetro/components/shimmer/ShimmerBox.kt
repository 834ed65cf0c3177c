/*
 * Draws an empty Box with the caller's modifier followed by shimmerEffect, so any size and clip
 * the caller sets apply first.
 */
package com.beltetro.components.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.beltetro.components.list_of_checkbox_with_shimmer.shimmerEffect

@Composable
fun ShimmerBox(modifier: Modifier = Modifier) {
    Box(modifier = modifier.shimmerEffect())
}
