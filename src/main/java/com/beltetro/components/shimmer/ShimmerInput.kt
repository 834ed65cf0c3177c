/*
 * Shows a rounded shimmer bar 46 dp tall, sized like the button placeholder. The caller's modifier
 * comes first, so a width it sets takes priority over the trailing 70%. ShimmerInputField relies
 * on this when it passes full width.
 */
package com.beltetro.components.shimmer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.getCornerRadius

@Composable
fun ShimmerInput(modifier: Modifier = Modifier) {
    ShimmerBox(
        modifier = modifier
            .height(46.dp)
            .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
            .fillMaxWidth(fraction = 0.7f),
    )
}
