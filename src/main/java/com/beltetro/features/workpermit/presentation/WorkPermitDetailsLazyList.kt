/*
 * Shows a loading placeholder for work permit details: a small spacer, then a full-width
 * LazyColumn whose items come from populateLazyColumn and are separated by the small spacer size.
 * populateLazyColumn adds four shimmer label-and-input rows, then three label-and-box rows.
 */
package com.beltetro.features.workpermit.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.beltetro.components.shimmer.ShimmerInput
import com.beltetro.components.shimmer.ShimmerTextSubTitle
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getCornerRadius

@Composable
fun WorkPermitDetailsLazyList() {
    VerticalSpacer(height = SpacerSize.SMALL)
    LazyColumn(
        modifier = Modifier.fillMaxWidth(fraction = 1f),
        verticalArrangement = Arrangement.spacedBy(space = SpacerSize.SMALL),
    ) {
        // Passes the column's own LazyListScope, so every item populateLazyColumn adds belongs to
        // this column.
        populateLazyColumn(
            this
        )
    }
}

fun populateLazyColumn(scope: LazyListScope) {
    // apply lets items be called directly on the given scope; the four input rows are added before
    // the three box rows, so they appear first.
    scope.apply {
        // Shimmer placeholders for labelled inputs
        items(count = 4) {
            Column {
                // The label placeholder takes 40% of the item width, wider than the 30% used in
                // the lower rows.
                ShimmerTextSubTitle(
                    modifier = Modifier.fillMaxWidth(0.4f)
                )
                VerticalSpacer(height = SpacerSize.SMALL)
                ShimmerInput(
                    modifier = Modifier.fillMaxWidth(1.0f)
                )
            }
        }
        items(count = 3) {
            ShimmerTextSubTitle(
                modifier = Modifier.fillMaxWidth(0.3f)
            )
            VerticalSpacer(height = SpacerSize.SMALL)
            // A fixed 100 dp tall area whose corners are clipped with the large radius from
            // getCornerRadius.
            ShimmerBox(
                modifier = Modifier
                    .height(100.dp)
                    .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
                    .fillMaxWidth(1.0f)
            )
        }
    }
}
