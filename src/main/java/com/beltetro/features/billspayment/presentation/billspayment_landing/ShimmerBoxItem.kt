package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.beltetro.components.shimmer.ShimmerBox
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getCornerRadius

// Placeholder card shown while content is loading
internal val shimmerBoxItem: @Composable LazyItemScope.(Int) -> Unit = {
    ShimmerBox(
        modifier = Modifier
            .height(100.dp)
            .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
            .fillMaxWidth()
    )
    VerticalSpacer(SpacerSize.SMALL)
}
