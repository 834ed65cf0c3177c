/*
 * Provides two reusable composable lambdas for the work permit list: a loading placeholder and a
 * trailing chevron icon. The placeholder is an extension on LazyItemScope that takes an Int and
 * ignores it, so its type matches the item content lambda of LazyListScope.items(count). Each call
 * draws a 100dp-tall shimmer box clipped to the large corner radius, then a small vertical spacer
 * that separates stacked placeholders.
 */
package com.beltetro.features.workpermit.presentation.components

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

// Shimmer placeholder shown for each item while the work permit list is loading.
internal val workPermitItemLoadingPlaceholder: @Composable LazyItemScope.(Int) -> Unit = {
    ShimmerBox(
        Modifier
            .height(100.dp)
            .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
            .fillMaxWidth()
    )
    VerticalSpacer(SpacerSize.SMALL)
}

/**
 * Right-pointing chevron tinted with the theme's CloudKissed color; with no size modifier it
 * renders at the Icon default size.
 */
internal val workPermitItemChevronIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ChevronRight,
        contentDescription = "ChevronRight",
        tint = AppColors.CloudKissed
    )
}
