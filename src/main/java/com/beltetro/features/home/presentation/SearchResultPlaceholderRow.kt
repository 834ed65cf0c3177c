/*
 * Draws one loading skeleton row for search results: an outer full-width row adds a gap below, and
 * an inner padded row holds a column of two rounded shimmer bars with a small gap between them. It
 * takes no data, so every call draws the same row, and a list can repeat it to fill the space
 * while results load.
 */
package com.beltetro.features.home.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.beltetro.components.shimmer.ShimmerBox

/**
 * Draws the same skeleton as AnnouncementPlaceholderRow; keep the two in step if the placeholder row
 * changes.
 */
internal object SearchResultPlaceholderRow {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, anyInt: Int) {
        // The outer row carries only the 3.dp bottom gap that separates stacked placeholders; all
        // other spacing sits on the inner row.
        Row(
            modifier = Modifier
                .padding(bottom = 3.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Row height is 8 + 17 + 4 + 17 + 8 = 54.dp, plus the outer 3.dp bottom padding, so
            // 57.dp per placeholder row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The column has no width modifier of its own; the bars' fillMaxWidth makes it
                // take all the width the inner row leaves after its 20.dp side padding.
                Column {
                    // clip comes after height, so the rounded shape is cut from the 17.dp bar
                    // itself; the 12.dp radius is more than half that height.
                    ShimmerBox(
                        Modifier
                            .fillMaxWidth()
                            .height(17.dp)
                            .clip(RoundedCornerShape(12.dp))
                    )
                    // Same 4.dp gap as in AnnouncementPlaceholderRow.
                    Spacer(modifier = Modifier.height(4.dp))
                    // Matches the first bar exactly; changing either height changes the 54.dp row
                    // total given above.
                    ShimmerBox(
                        Modifier
                            .fillMaxWidth()
                            .height(17.dp)
                            .clip(RoundedCornerShape(12.dp))
                    )
                }
            }
        }
    }
}
