/*
 * Shows the tallest text placeholder, a 16 dp shimmer line with large rounded corners. The clip
 * precedes the shimmer, and a width in the caller's modifier takes priority over the default 70%
 * fraction.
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
fun ShimmerTextTitle(modifier: Modifier = Modifier) {
    ShimmerBox(
        modifier = modifier
            .height(16.dp)
            .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
            .fillMaxWidth(fraction = 0.7f),
    )
}
