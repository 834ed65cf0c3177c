/*
 * Fills all the space the parent column offers with one shimmering block, shown while the home
 * menu is loading.
 */
package com.beltetro.features.home.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.beltetro.components.shimmer.ShimmerBox

internal object HomeMenuPlaceholder {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        ShimmerBox(Modifier.fillMaxSize())
    }
}
