/*
 * Emits a 30%-wide subtitle bar, a 4 dp gap and a full-width input bar. It has no container of its
 * own, so the layout that calls it places these three pieces.
 */
package com.beltetro.components.shimmer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltetro.components.spacer.VerticalSpacer

@Composable
fun ShimmerInputField() {
    ShimmerTextSubTitle(modifier = Modifier.fillMaxWidth(0.3f))
    VerticalSpacer(4.dp)
    ShimmerInput(modifier = Modifier.fillMaxWidth(1f))
}
