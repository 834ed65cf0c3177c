package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltetro.components.shimmer.ShimmerInput
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.SpacerSize

// Placeholder input row shown while content is loading
internal val shimmerInputItem: @Composable LazyItemScope.(Int) -> Unit = {
    ShimmerInput(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(horizontal = 8.dp)
    )
    VerticalSpacer(SpacerSize.SMALL)
}
