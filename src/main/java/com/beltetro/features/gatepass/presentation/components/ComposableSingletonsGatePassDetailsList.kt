/*
 * Holds two composable lambdas for the gate pass details list: a shimmer placeholder row for the
 * loading state and a trailing chevron icon. Each lives as a val of one object, so it is built
 * once and reused wherever it is shown.
 */
package com.beltetro.features.gatepass.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.beltetro.components.shimmer.ShimmerBox
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getCornerRadius

/**
 * The first lambda ignores its Int index, so every placeholder row looks the same: a full-width
 * 100dp rounded shimmer followed by a small vertical spacer.
 */
object ComposableSingletonsGatePassDetailsListKt {
    // Loading placeholder item shown while the gate pass details are loading
    internal val `lambda-1`: @Composable (LazyItemScope.(Int) -> Unit) =
        { _ ->
                ShimmerBox(
                    modifier = Modifier
                        .height(100.dp)
                        .clip(shape = RoundedCornerShape(getCornerRadius(
                            CornerRadiusSize.LARGE))
                        )
                        .fillMaxWidth(1f)
                )
            VerticalSpacer(height = SpacerSize.SMALL)
        }

    /**
     * Sets no modifier, so the icon keeps its default size, and tints it with the theme's
     * CloudKissed color.
     */
    internal val `lambda-2`: @Composable (() -> Unit) =
        {
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = "ChevronRight",
                    tint = AppColors.CloudKissed
                )
        }
}
