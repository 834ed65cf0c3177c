/*
 * Draws a loading placeholder for the work permit list: a full-width lazy column of shimmering
 * boxes spaced 8 dp apart.
 */
package com.beltetro.features.workpermit.presentation.workpermit_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.beltetro.components.shimmer.ShimmerBox
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.getCornerRadius

@Composable
fun WorkPermitListShimmer() {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The count is fixed at eight and does not depend on any data.
        items(8) {
            ShimmerBox(
                modifier = Modifier
                    .height(100.dp)
                    .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
                    .fillMaxWidth()
            )
        }
    }
}
