/*
 * Shows a centred spinner as a full-width list row, indicating that more content is loading. The
 * row's height wraps the spinner, so it takes only 40dp.
 */
package com.beltetro.features.home.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

internal object LoadingMoreIndicator {
    @Composable
    operator fun invoke(columnScope: LazyItemScope) {
        // The row fills the width so that the spinner can be centred across it, and it wraps its
        // height so that it adds no extra space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The padding comes after the 40dp size, so it is taken from inside those bounds,
            // leaving a 24dp ring with a 3dp round-capped stroke. No progress value is passed, so
            // the spinner is indeterminate.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(40.dp)
                    .padding(8.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 3.dp,
                strokeCap = StrokeCap.Round
            )
        }
    }
}
