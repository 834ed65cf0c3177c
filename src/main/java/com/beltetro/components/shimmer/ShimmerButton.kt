/*
 * Shows a shimmer bar 48 dp tall with large rounded corners, taking 70% of the available width.
 * The clip comes before the shimmerEffect that ShimmerBox appends, so the shimmer itself is drawn
 * with rounded corners.
 */
package com.beltetro.components.shimmer

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.getCornerRadius

@Composable
fun ShimmerButton(modifier: Modifier = Modifier) {
    ShimmerBox(
        modifier = modifier
            .height(48.dp)
            .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
            .fillMaxWidth(fraction = 0.7f),
    )
}
