/*
 * Supplies shimmer placeholders for the household list. Two LazyListScope extensions each add five
 * rounded boxes, 100 dp tall, as a single lazy item: one puts a SMALL spacer after each box and
 * one does not. HouseholdLandingListAnimatedContent wraps the spaced variant in its own
 * LazyColumn. BottomLoadingShimmer draws one box of the same shape.
 */
package com.beltetro.features.household.presentation.household_landing.list_screen

import androidx.compose.animation.AnimatedVisibilityScope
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

/**
 * As an AnimatedVisibilityScope extension, it can only be called where that scope is the receiver,
 * such as inside AnimatedVisibility or AnimatedContent content.
 */
@Composable
fun AnimatedVisibilityScope.HouseholdLandingListAnimatedContent() {
    LazyColumn {
        populateLazyColumn()
    }
}

// Loading placeholders separated by small spacers
fun LazyListScope.populateLazyColumn() {
    // All five boxes are emitted inside one item, so the LazyColumn handles them as one entry for
    // composition and scrolling.
    item {
        repeat(5) {
            ShimmerBox(
                modifier = Modifier
                    .height(100.dp)
                    .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
                    .fillMaxWidth(),
            )

            // The spacer follows every box, including the last, so the item ends with a trailing
            // SMALL gap.
            VerticalSpacer(height = SpacerSize.SMALL)
        }
    }
}

// Loading placeholders without spacing between them
fun LazyListScope.populateShimmerItemsWithoutSpacer() {
    // This uses the same boxes as populateLazyColumn without the spacers, so nothing separates
    // consecutive boxes within the item.
    item {
        repeat(5) {
            ShimmerBox(
                modifier = Modifier
                    .height(100.dp)
                    .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * One placeholder row shown below the loaded items while the next page is appending.
 */
@Composable
fun BottomLoadingShimmer() {
    // The box uses the same height, corner radius and width as each list placeholder.
    ShimmerBox(
        modifier = Modifier
            .height(100.dp)
            .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
            .fillMaxWidth(),
    )
}
