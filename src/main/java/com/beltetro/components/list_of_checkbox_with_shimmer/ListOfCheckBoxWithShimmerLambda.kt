/*
 * Supplies a lazy-list item body that draws one full-width, 60 dp high rounded shimmer box as a
 * loading row.
 */
package com.beltetro.components.list_of_checkbox_with_shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Every index produces the same box, since the index argument is never read.
 */
internal val ListOfCheckBoxWithShimmerLambda: @Composable LazyItemScope.(index: Int) -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(60.dp)
            .clip(RoundedCornerShape(20.dp))
            .shimmerEffect()
    )
}
