/*
 * Composable lambdas for the detail screen's toolbar slots, held as top-level values so each is a
 * single shared instance; only the title slot draws anything.
 */
package com.beltetro.features.electronic_history.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * With an unspecified color, Text falls back to the surrounding content color instead of the
 * theme's title color.
 */
internal val detailToolbarTitle: @Composable ColumnScope.() -> Unit = {
    Text(
        "Electronic ID",
        style = MaterialTheme.typography.titleLarge.copy(color = Color.Unspecified)
    )
}
internal val detailToolbarEmptyContent: @Composable () -> Unit = {
    
}
internal val detailToolbarActions: @Composable RowScope.() -> Unit = {

}
