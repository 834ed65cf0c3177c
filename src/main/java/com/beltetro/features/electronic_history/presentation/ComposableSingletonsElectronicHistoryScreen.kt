/*
 * Composable lambdas for the history screen: a toolbar title, an empty toolbar slot, and item
 * content for a lazy list, covering a loading footer, shimmer placeholder rows and an empty-result
 * message. The item lambdas take LazyItemScope as receiver, so they can only be passed as item
 * content of a lazy list, and shimmerItem's Int parameter matches the index that items(count)
 * supplies. As top-level values, each lambda is created once and the same instance is reused on
 * every recomposition.
 */
package com.beltetro.features.electronic_history.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.components.shimmer.ShimmerBox

internal val historyToolbarTitle: @Composable ColumnScope.() -> Unit = {
    Text(
        "Electronic ID History",
        style = MaterialTheme.typography.titleLarge.copy(color = Color.Unspecified),
    )
}
internal val historyToolbarEmptyContent: @Composable () -> Unit = {
    
}
internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Padding applied after size insets the drawing, so the spinner itself is 24dp inside a
        // 40dp box.
        CircularProgressIndicator(
            modifier = Modifier
                .size(40.dp)
                .padding(8.dp),
            color = MaterialTheme.colorScheme.primary,
            strokeWidth = 3.dp,
            strokeCap = StrokeCap.Round,
        )
    }
}
/**
 * Each row is padded 20dp horizontally and 5dp vertically, so stacked placeholder rows sit 10dp
 * apart.
 */
internal val shimmerItem: @Composable LazyItemScope.(Int) -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // RoundedCornerShape(6) means 6 percent of the shorter side, so corners are about 3dp at
        // this 50dp height.
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(6))
        )
    }
}
/**
 * Overriding the font size shrinks titleLarge to 14sp, drawn in the muted onSurfaceVariant color
 * and centered across the full width.
 */
internal val emptyResultItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Empty result",
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.titleLarge.copy(
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        ),
    )
}
