package com.beltetro.features.notification_list.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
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

// Shimmer placeholders shown while the notifications are loading.
@Composable
fun NotificationDetailsList(isLoading: Boolean) {
    // Placeholders animate out once isLoading turns false, instead of vanishing at once.
    AnimatedVisibility(visible = isLoading) {
        LazyColumn {
            item {
                // All five boxes sit in one lazy item, so they are composed together rather than
                // one by one.
                repeat(5) {
                    ShimmerBox(
                        modifier = Modifier
                            .height(height = 100.dp)
                            .clip(shape = RoundedCornerShape(size = getCornerRadius(CornerRadiusSize.LARGE)))
                            .fillMaxWidth(fraction = 1f)
                    )
                    // A spacer follows every box, the last one included.
                    VerticalSpacer(spacerSize = SpacerSize.SMALL)
                }
            }
        }
    }
}

/**
 * Adds one lazy item per placeholder, so shimmers can be appended inside an existing LazyColumn; a
 * count of zero adds nothing.
 */
fun LazyListScope.notificationDetailsShimmerItems(count: Int) {
    items(count) {
        ShimmerBox(
            modifier = Modifier
                .height(height = 100.dp)
                .clip(shape = RoundedCornerShape(size = getCornerRadius(CornerRadiusSize.LARGE)))
                .fillMaxWidth(fraction = 1f)
        )
        VerticalSpacer(spacerSize = SpacerSize.SMALL)
    }
}
